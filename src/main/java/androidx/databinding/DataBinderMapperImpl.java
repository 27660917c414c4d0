package androidx.databinding;

/**
 * The app's data-binding mapper, which the runtime loads by this name: it merges the module mappers (here the app's
 * one, which also holds the layouts of com.example.common).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private; the runtime creates it by its fixed name, not through this constructor in
     * code.
     */
    DataBinderMapperImpl() {
        // Every data-bound layout, including com.example.common's, resolves through this one
        // module mapper.
        addMapper(new com.lornelio.xiaohuoshop.DataBinderMapperImpl());
    }
}
