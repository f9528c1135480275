package cn.syvizo.android.hhonors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import stubserver.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's host on this machine: starts the stand-in server, then launches the manifest's launcher activity as a
 * device does on a fresh install (given -Dapp.launcher, the launcher entry whose activity name ends with it; given
 * -Dapp.uri, the app with that ACTION_VIEW intent, as a tapped link does),
 * lets the main looper run, and prints what the screen holds; a picture of it goes to target/screen.png.
 * It is run by the README's start command and is left out of the test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("app.uri", "");
        Intent intent;
        String launcher = System.getProperty("app.launcher", "");
        if (!launcher.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            for (android.content.pm.ResolveInfo icon : context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (icon.activityInfo.name.endsWith(launcher)) {
                    intent.setClassName(context, icon.activityInfo.name);
                }
            }
        } else if (uri.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
            intent.setComponent(context.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        long seconds = Long.getLong("app.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            activity = follow(activity);
        }
        System.out.println("=== screen: " + activity.getClass().getName());
        List<View> windows = rootViews();
        for (View root : windows) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("--- window " + root.getClass().getSimpleName());
            for (String text : texts) {
                System.out.println(text);
            }
        }
        picture(activity.getWindow().getDecorView(), windows);
    }

    /** Starts the activity that the current one asked for, as the system does. */
    static Activity follow(Activity current) throws Exception {
        Intent next = Shadows.shadowOf(current).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return current;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static List<View> rootViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<View> list = new ArrayList<>((List<View>) views.get(instance));
        return list;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, false)) {
                List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null) {
                    for (AnnotatedString text : texts) {
                        out.add(text.getText());
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws every shown window, in the order that they stand, at its place on a picture of the screen's size. */
    private static void picture(View screen, List<View> windows) throws Exception {
        if (screen.getWidth() == 0 || screen.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            if (!window.isShown() || window.getWidth() == 0 || window.getHeight() == 0) {
                continue;
            }
            int[] place = new int[2];
            window.getLocationOnScreen(place);
            canvas.save();
            canvas.translate(place[0], place[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: " + file.getPath());
    }
}
