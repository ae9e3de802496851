/*
 * Registers the mapper of the com.ralrivex.filesharing module, so its generated bindings can be
 * looked up through this mapper.
 */
package androidx.databinding;

/**
 * The app's mapper: the merged mappers of this module and the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrivex.filesharing.DataBinderMapperImpl());
    }
}
