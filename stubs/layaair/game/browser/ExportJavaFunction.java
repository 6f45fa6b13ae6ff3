/*
 * Stand-in for the LayaAir runtime's answer to an asynchronous call from JS (an engine, not
 * rebuilt here): the answer is run as a script through ConchJNI.RunJS.
 */
package layaair.game.browser;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String methodName, Object result) {
        String text = String.valueOf(result).replace("\\", "\\\\").replace("'", "\\'");
        ConchJNI.RunJS(String.format("callBackToJS('%s','%s','%s')", cls.getName(), methodName, text));
    }
}
