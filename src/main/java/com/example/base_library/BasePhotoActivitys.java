package com.example.base_library;

/**
 * <p>拍照基类</p>
 */

public abstract class BasePhotoActivitys extends BaseTakePhotoActivity {
}
