// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app.
package androidx.databinding;

/** The app's mapper, which collects the mappers of its modules. Found by name, so the build runs while it is out of it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.welsalia.ldx");
    }
}
