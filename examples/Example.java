import com.ralvelor.s32ds.ext.rcp.jse.script.JavaScriptEngine;

/**
 * Evaluates each command-line argument as a JavaScript expression and prints its integer result.
 */
public class Example {

	public static void main(String[] args) {
		JavaScriptEngine engine = new JavaScriptEngine();
		for (String script : args) {
			try {
				System.out.println(script + " = " + engine.evalInteger(script)); //$NON-NLS-1$
			} catch (Throwable t) {
				System.out.println(script + " threw " + t.getClass().getName() + ": " + t.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
