package activitystarter;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Stand-in for the activity-starter library's runtime (not on the package registries). It calls
 * the static fill or save of the activity's committed Starter class; an activity without one is
 * left alone.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void fill(Activity activity) {
        call("fill", activity);
    }

    public static void save(Activity activity) {
        call("save", activity);
    }

    private static void call(String methodName, Activity activity) {
        Class<?> cls = activity.getClass();
        Method method;
        try {
            method = Class.forName(cls.getName() + "Starter").getMethod(methodName, cls);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return;
        }
        try {
            method.invoke(null, activity);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to " + methodName + " the arguments of " + cls.getName(), e);
        }
    }
}
