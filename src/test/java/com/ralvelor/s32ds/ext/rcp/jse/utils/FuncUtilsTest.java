/*
 * Checks the FuncUtils wrappers that adapt lambdas throwing checked exceptions to standard
 * functional interfaces, and checks the not and bindConsumer helpers. The private parse helper
 * drives the failure cases. The rethrowing wrapper must surface the checked exception as the cause
 * of a RuntimeException. The logging wrappers must swallow it and return the given default, or,
 * for a consumer, skip the side effect.
 */
package com.ralvelor.s32ds.ext.rcp.jse.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

public class FuncUtilsTest {

	/**
	 * Only the empty string raises the checked IOException. Non-numeric text such as "x" would
	 * instead throw the unchecked NumberFormatException from Integer.parseInt.
	 */
	private static int parse(String s) throws IOException {
		if (s.isEmpty()) {
			throw new IOException("empty"); //$NON-NLS-1$
		}
		return Integer.parseInt(s);
	}

	@Test
	public void rethrowingConsumerWrapsACheckedException() {
		List<Integer> seen = new ArrayList<>();
		Consumer<String> consumer = FuncUtils.rethrowingConsumer(s -> seen.add(parse(s)));
		consumer.accept("7"); //$NON-NLS-1$
		assertEquals(List.of(7), seen);
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> consumer.accept("")); //$NON-NLS-1$
		assertTrue(thrown.getCause() instanceof IOException);
	}

	@Test
	public void loggingWrappersGiveTheDefaultOnFailure() {
		Function<String, Integer> function = FuncUtils.loggingFunction(FuncUtilsTest::parse, -1);
		assertEquals(Integer.valueOf(5), function.apply("5")); //$NON-NLS-1$
		// Empty input makes parse throw, so the default -1 comes back in place of a result.
		assertEquals(Integer.valueOf(-1), function.apply("")); //$NON-NLS-1$

		Predicate<String> predicate = FuncUtils.loggingPredicate(s -> parse(s) > 0, true);
		assertFalse(predicate.test("-3")); //$NON-NLS-1$
		// "-3" parses and gives false, while "" throws, so the default true is returned; the
		// default applies only on failure.
		assertTrue(predicate.test("")); //$NON-NLS-1$

		List<Integer> seen = new ArrayList<>();
		Consumer<String> consumer = FuncUtils.loggingConsumer(s -> seen.add(parse(s)));
		consumer.accept("4"); //$NON-NLS-1$
		// The failing call neither throws nor adds to the list, so only 4 is recorded.
		consumer.accept(""); //$NON-NLS-1$
		assertEquals(List.of(4), seen);
	}

	@Test
	public void notNegatesThePredicate() {
		Predicate<String> notEmpty = FuncUtils.not(String::isEmpty);
		assertTrue(notEmpty.test("a")); //$NON-NLS-1$
		assertFalse(notEmpty.test("")); //$NON-NLS-1$
	}

	@Test
	public void bindConsumerPassesTheBoundValue() {
		List<String> seen = new ArrayList<>();
		// The bound "x" is passed as the second argument on every call, after the accepted value.
		Consumer<String> consumer = FuncUtils.bindConsumer((s, b) -> seen.add(s + b), "x"); //$NON-NLS-1$
		consumer.accept("a"); //$NON-NLS-1$
		consumer.accept("b"); //$NON-NLS-1$
		assertEquals(List.of("ax", "bx"), seen); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
