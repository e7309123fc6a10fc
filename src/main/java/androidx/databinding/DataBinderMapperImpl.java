package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it hands each layout to the editor's own
 * mapper, com.talrevex.photoeditor.DataBinderMapperImpl, and to the mappers that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrevex.photoeditor.DataBinderMapperImpl());
    }
}
