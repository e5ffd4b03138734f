package androidx.databinding;

/** Loaded by DataBindingUtil; hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obrizo.quizbuzz.DataBinderMapperImpl());
    }
}
