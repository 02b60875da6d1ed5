// Stands in for the class the data binding compiler writes into the app (there is no such compiler
// here, nor the databinding-runtime that would call it): the mapper DataBindingUtil asks, holding the
// app's own mapper and, through it, its libraries' mappers. The app's mapper is looked up by name,
// so this runtime builds while com.app.shtab.DataBinderMapperImpl is on build/left-out.txt; until it
// is in the build no layout is bound.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.app.shtab.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(APP_MAPPER, e);
        }
    }
}
