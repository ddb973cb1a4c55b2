/*
 * Declares a single no-argument callback, contentEditor, for implementers to supply.
 */
package com.example.lovec.vintners.myinterface;

public interface CollectionEditorInterface {
    void contentEditor();
}
