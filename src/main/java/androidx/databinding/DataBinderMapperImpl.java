package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's layouts, then the floating
 * actions menu's. Each brings its own dependencies (the adapters library's mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Mappers are asked in the order added, and the first one that knows a layout binds it.
        addMapper(new app.databinding.LayoutBinderMapper());
        addMapper(new app.ui.fab.FabDataBinderMapper());
    }
}
