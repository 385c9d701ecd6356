/*
 * Checks JavaScriptEngine.evalInteger against short scripts. It covers integer results, fractions
 * cut toward zero, null for NaN and non-numbers, script errors surfacing as their cause rather
 * than a ScriptException, and variables bound through the underlying script engine.
 */
package com.ralvelor.s32ds.ext.rcp.jse.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.script.ScriptException;

import org.junit.jupiter.api.Test;

public class JavaScriptEngineTest {

	/**
	 * JUnit Jupiter creates a new test instance for each test method by default, so the variable
	 * put in one test cannot reach another.
	 */
	private final JavaScriptEngine engine = new JavaScriptEngine();

	@Test
	public void evaluatesAnIntegerExpression() throws Throwable {
		assertEquals(Integer.valueOf(3), engine.evalInteger("1+2")); //$NON-NLS-1$
	}

	@Test
	public void truncatesFractionsTowardZero() throws Throwable {
		assertEquals(Integer.valueOf(2), engine.evalInteger("2.9")); //$NON-NLS-1$
		// -2.9 must give -2, not -3, so rounding toward negative infinity would fail here.
		assertEquals(Integer.valueOf(-2), engine.evalInteger("-2.9")); //$NON-NLS-1$
	}

	@Test
	public void givesNullForNaNAndNonNumbers() throws Throwable {
		// 0/0 is NaN in JavaScript, and the test expects null for it, as it does for a string
		// result.
		assertNull(engine.evalInteger("0/0")); //$NON-NLS-1$
		assertNull(engine.evalInteger("'abc'")); //$NON-NLS-1$
	}

	@Test
	public void throwsTheCauseOfAScriptError() {
		Throwable thrown = assertThrows(Throwable.class, () -> engine.evalInteger("throw new Error('boom')")); //$NON-NLS-1$
		// The throwable must not be the ScriptException wrapper, yet its message must still carry
		// the script's own text.
		assertFalse(thrown instanceof ScriptException);
		assertTrue(thrown.getMessage().contains("boom")); //$NON-NLS-1$
	}

	@Test
	public void readsAVariablePutThroughTheEngine() throws Throwable {
		engine.getScriptEngine().put("x", 20); //$NON-NLS-1$
		assertEquals(Integer.valueOf(22), engine.evalInteger("x + 2")); //$NON-NLS-1$
	}
}
