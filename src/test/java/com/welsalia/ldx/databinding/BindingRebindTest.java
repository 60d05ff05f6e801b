/*
 * Checks generated data-binding classes against their layouts. A binding inflated through
 * DataBindingUtil shows a bound item and rebinds when the item's ObservableInt changes. A binding
 * built directly over an inflated view shows a LiveData value, but it follows later changes only
 * once it has a lifecycle owner. Each change is followed by idle, so rebinds queued on the main
 * looper have run before the views are read.
 */
package com.welsalia.ldx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.hg.auto_permission.data.bean.DetectionPermission;
import com.hg.auto_permission.databinding.ItemDetectionPermissionBinding;
import com.welsalia.ldx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bindings built over their layouts show their values and rebind when an observable or LiveData changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRebindTest {
    /**
     * The inflater's context carries the app theme, so theme attributes used by the layouts
     * resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void observableFieldChangeRebinds() {
        ItemDetectionPermissionBinding binding = DataBindingUtil.inflate(inflater,
                com.hg.auto_permission.R.layout.item_detection_permission, null, false);
        ViewGroup root = (ViewGroup) binding.getRoot();
        // getBinding on the root returns the same binding, showing the root is tagged with it.
        assertSame(binding, DataBindingUtil.getBinding(root));
        TextView title = (TextView) root.getChildAt(1);
        TextView status = (TextView) root.getChildAt(2);

        // The item starts with status 0, which shows one status text. Setting the same
        // ObservableInt to 2 must change that view's text, proving the binding listens to the
        // field.
        DetectionPermission item = new DetectionPermission(com.hg.auto_permission.R.drawable.detection_permission_ic_1_y,
                com.hg.auto_permission.R.drawable.detection_permission_ic_1_n, "悬浮窗权限", null, new ObservableInt(0));
        binding.setViewModel(item);
        idle();
        assertEquals("悬浮窗权限", title.getText().toString());
        assertEquals("去开启", status.getText().toString());

        item.getStatus().set(2);
        idle();
        assertEquals("已开启", status.getText().toString());
    }

    @Test
    public void liveDataIsObservedOnceALifecycleOwnerIsSet() {
        // The plain inflater creates no binding. The views are found by the binding_N tags, and
        // DialogDiscountsLayoutBindingImpl is then built over that root with no component.
        View root = inflater.inflate(R.layout.dialog_discounts_layout, null);
        TextView minutes = root.findViewWithTag("binding_1");
        TextView seconds = root.findViewWithTag("binding_2");
        TextView millis = root.findViewWithTag("binding_3");
        DialogDiscountsLayoutBinding binding = new DialogDiscountsLayoutBindingImpl(null, root);

        // 65007 ms is 1 min, 5 s and 7 ms, shown as 01, 05 and 007 across the three views.
        MutableLiveData<Long> countDown = new MutableLiveData<>(65007L);
        binding.setCountDown(countDown);
        idle();
        assertEquals("01:05:007", minutes.getText() + ":" + seconds.getText() + ":" + millis.getText());

        countDown.setValue(1000L);
        idle();
        // Without a lifecycle owner the binding read the LiveData once but does not observe it, so
        // seconds still shows 05 rather than 01 for the new 1000 ms.
        assertEquals("05", seconds.getText().toString()); // not observed without an owner

        // With an owner at RESUMED the LiveData observer is active, so the current 1000 ms shows
        // as 00:01:000.
        binding.setLifecycleOwner(new StartedOwner());
        idle();
        assertEquals("00:01:000", minutes.getText() + ":" + seconds.getText() + ":" + millis.getText());

        // 754321 ms is 12 min, 34 s and 321 ms.
        countDown.setValue(754321L);
        idle();
        assertEquals("12:34:321", minutes.getText() + ":" + seconds.getText() + ":" + millis.getText());
    }

    /**
     * Lifecycle owner that is RESUMED from construction, so LiveData treats observers registered
     * through it as active.
     */
    private static final class StartedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        StartedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
