package com.ralvelor.s32ds.ext.rcp.jse.utils;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Util class for functional constructs.
 * 
 *
 */
public final class FuncUtils {

	/**
	 * Holds only static helpers; instances are never created.
	 */
	private FuncUtils() {}

	/**
	 * Creates a Consumer that wraps the given consume operation. If the input consumer operation throws an exception,
	 * it is rethrown as an unchecked exception.
	 * 
	 * @param throwingConsumer - the consume operation that can throw an exception
	 * @return the {@code Consumer} that wraps the evaluation of the given operation
	 */
	public static <A, E extends Exception> Consumer<A> rethrowingConsumer(ThrowingConsumer<A, E> throwingConsumer) {
		return arg -> {
			try {
				throwingConsumer.consume(arg);
			} catch (Exception e) {
				// Any Exception is wrapped, including unchecked ones, so a caller catching a
				// specific RuntimeException type must look at getCause(). Errors are not caught
				// and still propagate.
				throw new RuntimeException(e);
			}
		};
	}

	/**
	 * Creates a Function that wraps the given throwing function. If the function throws an exception, the given default
	 * value is returned.
	 * 
	 * @param func - the function to wrap
	 * @param defaultResult - the default value to return
	 * @return - the function that never throws exceptions
	 */
	public static <A, R, E extends Exception> Function<A, R> loggingFunction(ThrowingFunction<A, R, E> func,
			R defaultResult) {
		return arg -> {
			try {
				return func.apply(arg);
			} catch (Exception e) {
				// Nothing is logged here. Any Exception, checked or unchecked, yields
				// defaultResult, so a thrown failure looks the same as a real defaultResult
				// return. Errors still propagate.
				return defaultResult;
			}
		};
	}

	/**
	 * Negates the given {@code Predicate}. This method creates a new {@code Predicate} that represents the negated
	 * expression of the original.
	 * 
	 * @param predicate the predicate to negate
	 * @return a {@code Predicate} that negates the results of the predicate
	 */
	public static <T> Predicate<T> not(Predicate<T> predicate) {
		// negate() is called right away, so a null predicate throws NullPointerException here
		// rather than when the result is used.
		return predicate.negate();
	}
	
	/**
	 * Creates a Predicate that wraps the given Predicate that can throw exceptions. If the given predicate results in
	 * an exception, the provided default result is returned by the resulting Predicate.
	 * 
	 * @param p - the predicate to wrap
	 * @param defaultResult - the default result
	 * @return - the predicate that never throws exceptions
	 */
	public static <A, E extends Exception> Predicate<A> loggingPredicate(ThrowingPredicate<A, E> p,
			boolean defaultResult) {
		return arg -> {
			try {
				return p.test(arg);
			} catch(Exception e) {
				// Any Exception from p gives defaultResult, so failure cannot be told apart from a
				// genuine result equal to defaultResult.
				return defaultResult;
			}
		};
	}

	/**
	 * Creates a Consumer that wraps the given consume operation. If the input consumer operation throws an exception,
	 * it is ignored.
	 * 
	 * @param throwingConsumer - the consume operation that can throw an exception
	 * @return the {@code Consumer} that wraps the evaluation of the given operation
	 */
	public static <A, E extends Exception> Consumer<A> loggingConsumer(ThrowingConsumer<A, E> throwingConsumer) {
		return arg -> {
			// Only Exception is swallowed; Errors still escape the consumer.
			try {
				throwingConsumer.consume(arg);
			} catch (Exception e) {
				// exception is swallowed
			}
		};
	}

	/**
	 * Creates a partial application of a {@code BiConsumer}.
	 * 
	 * @param biConsumer - the biconsumer to partially apply
	 * @param bindValue - the value to bind
	 * @return a partial application of the biconsumer
	 */
	public static <A, B> Consumer<A> bindConsumer(BiConsumer<A, B> biConsumer, B bindValue) {
		// The same bindValue reference is passed on every call, so changes to a mutable value are
		// seen by later calls. A null bindValue is passed through unchanged.
		return arg -> biConsumer.accept(arg, bindValue);
	}

	/**
	 * Functional interface for operations that accept a single argument and return no result. Unlike most other
	 * functional interfaces, {@code ThrowingConsumer} is expected to operate via side-effects.
	 * 
	 *
	 * @param <A> - the type of argument of this consumer
	 * @param <E> - the type of exception that this consumer can throw
	 */
	@FunctionalInterface
	public interface ThrowingConsumer<A, E extends Exception> {
		
		/**
		 * Performs this operation on the given argument.
		 * 
		 * @param arg - the input argument
		 * @throws E - the exception that may be thrown by this consumer
		 */
		void consume(A arg) throws E;

	}

	@FunctionalInterface
	public interface ThrowingPredicate<A, E extends Exception> {
		
		/**
		 * Evaluates a predicate on a given input.
		 * 
		 * @param arg - the input of this predicate
		 * @return true if the predicate holds, false otherwise
		 * @throws E - the execption that may be thrown during predicate evaluation
		 */
		boolean test(A arg) throws E;

	}

	/**
	 * E lets a lambda that throws a checked exception be passed to loggingFunction.
	 */
	@FunctionalInterface
	public interface ThrowingFunction<A, R, E extends Exception> {

		/**
		 * Applies this function on a given input.
		 * 
		 * @param arg - the input argument
		 * @return the result of this function
		 * @throws E - the exception thrown by the function
		 */
		R apply(A arg) throws E;
	}
}
