// Stands in for the mapper that the data binding build generates for the app
// (androidx.databinding.DataBinderMapperImpl): it merges the app's root mapper
// (cn.syvizo.android.hhonors.DataBinderMapperImpl) and, through it, the mappers it depends on.
// The root mapper is looked up by name, so the build does not need it while it is left out.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("cn.syvizo.android.hhonors.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // not compiled into this build: no app layout binds
        }
    }
}
