/*
 * Callback for one upload, getting the public URL or a failure signal.
 */
package com.example.base_library.oss;

public interface IPictureUploadToOSS {

    void success(String url);

    void upLoadFail( );

}
