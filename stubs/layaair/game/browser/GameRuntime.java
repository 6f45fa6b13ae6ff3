/*
 * Stand-in for the LayaAir runtime itself (an engine, not rebuilt here). start gives the view the
 * game would draw in: a plain text naming the game's URL. call is the runtime's one job toward
 * the Java side: the game calls a static method of a Java class by name, with its arguments as
 * text, and each argument is turned into the parameter's type.
 */
package layaair.game.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class GameRuntime {
    public static final String TAG = "LayaRuntime";

    public static View start(Context context, String url) {
        TextView view = new TextView(context);
        view.setText("LayaAir game\n" + url);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xCC, 0xE8, 0xCC));
        return view;
    }

    public static Object call(String className, String methodName, String... args) throws Exception {
        for (Method method : Class.forName(className).getMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], types[i]);
                }
                return method.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName + " with " + args.length + " argument(s)");
    }

    private static Object convert(String text, Class<?> type) throws Exception {
        if (type == String.class) {
            return text;
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == JSONArray.class) {
            return new JSONArray(text);
        }
        throw new IllegalArgumentException("a call from the game cannot pass a " + type.getName());
    }
}
