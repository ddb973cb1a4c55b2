/*
 * Gives typed access to the private SharedPreferences file "Advertisement". Each reader method
 * returns a field bound to one key, with "" as the default for strings and 0 for seconds. Writes
 * go through edit(): AdvertisementEditor_ returns typed editor fields whose put calls chain, and
 * the batch is committed with apply. Key strings must match between reader and editor methods, or
 * values written under one name will not be read back under the other.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class Advertisement_ extends SharedPreferencesHelper {
  public Advertisement_(Context context) {
  	// MODE_PRIVATE keeps the file to this app. The name matches the interface, as the UNIQUE scope
  	// gives.
  	super(context.getSharedPreferences("Advertisement", Context.MODE_PRIVATE));
  }

  /**
   * Each call wraps the same preferences in a new editor, and its changes become visible only
   * after apply.
   */
  public AdvertisementEditor_ edit() {
    return new AdvertisementEditor_(getSharedPreferences());
  }

  public StringPrefField AdUrl() {
    // A missing key and a stored empty string both read back as "", so the two cannot be told
    // apart.
    return stringField("AdUrl", "");
  }

  public StringPrefField AdContent() {
    return stringField("AdContent", "");
  }

  public StringPrefField timeBegin() {
    return stringField("timeBegin", "");
  }

  public StringPrefField timeEnd() {
    return stringField("timeEnd", "");
  }

  public StringPrefField imgUrl() {
    return stringField("imgUrl", "");
  }

  public IntPrefField seconds() {
    // A missing seconds value reads as 0.
    return intField("seconds", 0);
  }

  /**
   * The self-referencing type parameter lets every put return this editor, which makes call chains
   * possible.
   */
  public static final class AdvertisementEditor_ extends EditorHelper<AdvertisementEditor_> {
    /**
     * Package-private, so outside code gets an editor only through edit().
     */
    AdvertisementEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public StringPrefEditorField<AdvertisementEditor_> AdUrl() {
      return stringField("AdUrl");
    }

    public StringPrefEditorField<AdvertisementEditor_> AdContent() {
      return stringField("AdContent");
    }

    public StringPrefEditorField<AdvertisementEditor_> timeBegin() {
      return stringField("timeBegin");
    }

    public StringPrefEditorField<AdvertisementEditor_> timeEnd() {
      return stringField("timeEnd");
    }

    public StringPrefEditorField<AdvertisementEditor_> imgUrl() {
      return stringField("imgUrl");
    }

    public IntPrefEditorField<AdvertisementEditor_> seconds() {
      return intField("seconds");
    }
  }
}
