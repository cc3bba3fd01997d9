/*
 * Loads typefaces from the app's assets and derives bold or italic variants, caching both.
 * getTypeface first looks in typefaceCache using the reused tempKey. On a miss it takes the base
 * typeface from loadAssetTypeface, which reads "fonts/<name>" plus extension once per name into
 * fontCache. It then passes that typeface through applyStyle and stores the result under a new
 * key. The AssetManager comes from the View that the drawable callback is, and stays null when the
 * callback is not a View.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public class FontLoader {
    public final AssetManager assets;
    /**
     * Reused lookup key that getTypeface overwrites on every call; it is never put into the map,
     * since a later set would change a stored key and break its hash.
     */
    public final MutablePair<String> tempKey = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    /**
     * Unstyled typefaces by family name, exactly as read from assets; styled variants live in
     * typefaceCache.
     */
    public final Map<String, Typeface> fontCache = new HashMap<>();

    public String extension = ".ttf";

    public FontLoader(Drawable.Callback drawableCallback, com.airbnb.lottie.FontAssetDelegate lottieDrawable) {
        if (drawableCallback instanceof View) {
            assets = ((View) drawableCallback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
    }

    public void setLottieDrawable(com.airbnb.lottie.FontAssetDelegate lottieDrawable) {
    }

    public final Typeface loadAssetTypeface(String name) {
        Typeface cachedFont = this.fontCache.get(name);
        if (cachedFont != null) {
            return cachedFont;
        }
        // With the default extension, name "Roboto" gives the asset path "fonts/Roboto.ttf".
        String path = "fonts/" + name + this.extension;
        Typeface typeface = Typeface.createFromAsset(this.assets, path);
        this.fontCache.put(name, typeface);
        return typeface;
    }

    public Typeface getTypeface(String fontFamily, String style) {
        this.tempKey.set(fontFamily, style);
        Typeface typeface = this.typefaceCache.get(this.tempKey);
        if (typeface != null) {
            return typeface;
        }

        Typeface newTypeface = applyStyle(this.loadAssetTypeface(fontFamily), style);
        // A fresh pair is stored because tempKey is overwritten by the next getTypeface call.
        MutablePair<String> key = new MutablePair<>();
        key.set(fontFamily, style);
        this.typefaceCache.put(key, newTypeface);
        return newTypeface;
    }

    public final Typeface applyStyle(Typeface typeface, String style) {
        // Case-sensitive substring tests: "BoldItalic" yields 3, "SemiBold" yields 1, and "bold"
        // or "Regular" yields 0.
        final boolean isItalic = style.contains("Italic");
        final boolean isBold = style.contains("Bold");

        // Typeface style values: 1 bold, 2 italic, 3 bold italic
        int styleInt = 0;
        if (isItalic && isBold) {
            styleInt = 3;
        } else if (isItalic) {
            styleInt = 2;
        } else if (isBold) {
            styleInt = 1;
        }

        // Skips Typeface.create when the base typeface already has the wanted style.
        if (typeface.getStyle() == styleInt) {
            return typeface;
        }

        return Typeface.create(typeface, styleInt);
    }

}
