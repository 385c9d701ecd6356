/*
 * Evaluates JavaScript through the standard scripting API, returning numeric results as Integer
 * and null for anything else.
 */
package com.ralvelor.s32ds.ext.rcp.jse.script;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class JavaScriptEngine {

	private final ScriptEngine scriptEngine;

	public JavaScriptEngine() {
		ScriptEngineManager engineManager = new ScriptEngineManager();
		// Null when no JavaScript engine is installed; evalInteger then returns null.
		scriptEngine = engineManager.getEngineByName("JavaScript"); //$NON-NLS-1$
	}
	
	public ScriptEngine getScriptEngine() {
		return scriptEngine;
	}
	
	public Integer evalInteger(String script) throws Throwable {
		if(scriptEngine == null){
			return null;
		}
		try {
			Object eval = scriptEngine.eval(script);
			if (eval instanceof Double){
				if(!((Double) eval).isNaN()){
					// intValue truncates toward zero: 2.9 gives 2, -2.9 gives -2.
					return ((Double) eval).intValue();
				}else {
					return null;
				}
			}else if (eval instanceof Integer){
				return (Integer)eval;
			}else {
				return null;
			}
		} catch (ScriptException e) {
			// Rethrows the underlying cause rather than the ScriptException wrapper when one
			// exists.
			Throwable cause = e.getCause();
			if (cause!=null){
				throw cause;
			}
			else {
				throw e;
			}
		}
	}
}
