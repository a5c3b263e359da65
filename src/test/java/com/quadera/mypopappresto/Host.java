package com.quadera.mypopappresto;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: starts the launcher, starts each activity of
 * the app that another one asks for, stops the one below, and hands results back when an activity
 * finishes. Intents for other apps (a browser) are left for the caller to look at.
 */
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();

    /** Starts the app as the launcher would and runs it until it waits for the user. */
    public static Host launch() {
        Host host = new Host();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(main, -1);
        host.settle();
        return host;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A top(Class<A> type) {
        Activity top = top();
        if (!type.isInstance(top)) throw new AssertionError("on top: " + top);
        return (A) top;
    }

    /** Follows the app's starts and finishes until nothing more happens by itself. */
    public void settle() {
        while (true) {
            FirebaseTestData.idle();
            Activity top = top();
            if (top == null) return;
            if (top.isFinishing()) {
                finishTop();
                continue;
            }
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next == null) return;
            if (resolve(next.intent) != null) {
                stack.peek().pause();
                start(next.intent, next.requestCode);
                stack.toArray(new ActivityController[0])[1].stop();
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = resolve(intent);
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, new Intent(intent).setComponent(component)).create();
            // As in Android, an activity that finishes in onCreate is not started.
            if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
            stack.push(controller);
            requests.push(new ShadowActivity.IntentForResult(intent, requestCode, null));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = stack.pop();
        ShadowActivity.IntentForResult request = requests.pop();
        int resultCode = shadowOf(done.get()).getResultCode();
        Intent data = shadowOf(done.get()).getResultIntent();
        done.pause().stop().destroy();
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> caller = stack.peek();
        caller.restart();
        if (request.requestCode >= 0) shadowOf(caller.get()).receiveResult(request.intent, resultCode, data);
        caller.resume();
    }

    /** The activity of this app that the intent starts, or null. */
    private static ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }
}
