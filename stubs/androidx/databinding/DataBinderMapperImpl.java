// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app.
package androidx.databinding;

import android.view.View;

/**
 * The app's mapper, which collects the mappers of its modules, found by name. Two layouts that the app's module mapper
 * does not name, dialog_setting_ringtone and dialog_system_permission (the feed's wallpaper and system-permission
 * dialogs), are bound by the binding class the data-binding compiler names after them
 * (dialog_setting_ringtone -> com.welsalia.ldx.databinding.DialogSettingRingtoneBindingImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULES = {"com.welsalia.ldx", "com.welsalia.common", "com.hg.auto_permission"};

    DataBinderMapperImpl() {
        for (String module : MODULES) {
            addMapper(module);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(bindingComponent, view, layoutId);
        return binding != null ? binding : bindByName(bindingComponent, view, layoutId);
    }

    private static ViewDataBinding bindByName(DataBindingComponent bindingComponent, View view, int layoutId) {
        StringBuilder name = new StringBuilder();
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String module : MODULES) {
            try {
                Class<?> impl = Class.forName(module + ".databinding." + name + "BindingImpl");
                try {
                    return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(bindingComponent, view);
                } catch (NoSuchMethodException e) {
                    return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View[].class)
                            .newInstance(bindingComponent, new View[]{view});
                }
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // not this module's layout
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
        return null;
    }
}
