// Stand-in for the maker's shared library com.ellevel.model, which can't be had here.
package com.ellevel.model.constants;

public enum ErrorCodeEnums {
    HTS_ERROR
}
