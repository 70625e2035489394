package androidx.core.content.d;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourcesParserCompat {
    /**
     * TypedArray.getType exists only from API 21. Older versions read the type from a TypedValue
     * instead.
     */
    private static int getType(TypedArray typedArray, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return typedArray.getType(index);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(index, typedValue);
        return typedValue.type;
    }

    /**
     * Stops at the first START_TAG or at END_DOCUMENT. A document with no element throws instead
     * of returning null.
     */
    public static FamilyResourceEntry parse(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        // Advance to the first start tag or the end of the document
        do {
            next = xmlPullParser.next();
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        if (next == XmlPullParser.START_TAG) {
            return readFamilies(xmlPullParser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * If any of the three strings is missing, the family is read as a list of font children.
     * Otherwise it becomes a ProviderResourceEntry, with its two integers defaulting to 1 and 500.
     */
    private static FamilyResourceEntry readFamily(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
        String authority = array.getString(androidx.core.R.styleable.FontFamily_fontProviderAuthority);
        String providerPackage = array.getString(androidx.core.R.styleable.FontFamily_fontProviderPackage);
        String query = array.getString(androidx.core.R.styleable.FontFamily_fontProviderQuery);
        int certsId = array.getResourceId(androidx.core.R.styleable.FontFamily_fontProviderCerts, 0);
        int strategy = array.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int timeout = array.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchTimeout, 500);
        array.recycle();
        if (authority == null || providerPackage == null || query == null) {
            List<FontFileResourceEntry> fonts = new ArrayList<>();
            // The loop stops at END_TAG, the family's own closing tag. Children other than font
            // are skipped along with their whole subtree.
            while (xmlPullParser.next() != XmlPullParser.END_TAG) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    if (xmlPullParser.getName().equals("font")) {
                        fonts.add(readFont(xmlPullParser, resources));
                    } else {
                        skip(xmlPullParser);
                    }
                }
            }
            // A family with no font children yields null, not an empty FontFamilyFilesResourceEntry.
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry(fonts.toArray(new FontFileResourceEntry[fonts.size()]));
        }
        // With all three strings present, every child element is ignored.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            skip(xmlPullParser);
        }
        return new ProviderResourceEntry(new FontRequest(authority, providerPackage, query, readCerts(resources, certsId)), strategy, timeout);
    }

    private static FontFileResourceEntry readFont(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamilyFont);
        // Each attribute falls back to a second attribute when it has no value
        int weightAttr = androidx.core.R.styleable.FontFamilyFont_fontWeight;
        // Weight defaults to 400. Italic is true only when the value is exactly 1. Index defaults
        // to 0.
        int weight = array.getInt(!array.hasValue(weightAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontWeight : weightAttr, 400);
        int italicAttr = androidx.core.R.styleable.FontFamilyFont_fontStyle;
        boolean italic = 1 == array.getInt(!array.hasValue(italicAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontStyle : italicAttr, 0);
        int indexAttr = androidx.core.R.styleable.FontFamilyFont_ttcIndex;
        int indexAttrUsed = !array.hasValue(indexAttr) ? androidx.core.R.styleable.FontFamilyFont_android_ttcIndex : indexAttr;
        int settingsAttr = androidx.core.R.styleable.FontFamilyFont_fontVariationSettings;
        String variationSettings = array.getString(!array.hasValue(settingsAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontVariationSettings : settingsAttr);
        int index = array.getInt(indexAttrUsed, 0);
        int fontAttr = androidx.core.R.styleable.FontFamilyFont_font;
        if (!array.hasValue(fontAttr)) {
            fontAttr = androidx.core.R.styleable.FontFamilyFont_android_font;
        }
        // The resource id and the file string come from the same attribute, primary or fallback.
        int resourceId = array.getResourceId(fontAttr, 0);
        String fileName = array.getString(fontAttr);
        array.recycle();
        // Consumes up to the font's closing tag so that the caller's loop resumes after it.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            skip(xmlPullParser);
        }
        return new FontFileResourceEntry(fileName, weight, italic, variationSettings, index, resourceId);
    }

    private static FamilyResourceEntry readFamilies(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        // Throws XmlPullParserException unless the parser is on a start tag named font-family.
        xmlPullParser.require(XmlPullParser.START_TAG, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return readFamily(xmlPullParser, resources);
        }
        skip(xmlPullParser);
        return null;
    }

    /**
     * Id 0 or an empty array gives an immutable empty list. Example: three references, one of them
     * 0, give two inner lists.
     */
    public static List<List<byte[]>> readCerts(Resources resources, int certsId) {
        if (certsId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(certsId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            // A reference type means the array lists further string arrays
            if (getType(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                for (int i = 0; i < typedArray.length(); i++) {
                    int resourceId = typedArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        result.add(toByteArrayList(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                result.add(toByteArrayList(resources.getStringArray(certsId)));
            }
            return result;
        } finally {
            // Recycled on every path, including the early empty return and exceptions.
            typedArray.recycle();
        }
    }

    // Skips the current element including all nested elements
    private static void skip(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // The depth counts the element that is already open. Example: from <a> over <b/></a>, the
        // depth goes 2, 1, 0, then the method returns.
        int depth = 1;
        while (depth > 0) {
            int next = xmlPullParser.next();
            if (next != XmlPullParser.START_TAG) {
                if (next == XmlPullParser.END_TAG) {
                    depth--;
                }
            } else {
                depth++;
            }
        }
    }

    /**
     * Uses the Base64.DEFAULT flags. Malformed input throws IllegalArgumentException from
     * Base64.decode.
     */
    private static List<byte[]> toByteArrayList(String[] stringList) {
        List<byte[]> result = new ArrayList<>();
        for (String item : stringList) {
            result.add(Base64.decode(item, Base64.DEFAULT));
        }
        return result;
    }

    /**
     * getEntries() returns the stored array itself, so changes to it are seen by every holder.
     */
    public static final class FontFamilyFilesResourceEntry implements FamilyResourceEntry {
        private final FontFileResourceEntry[] entries;

        public FontFamilyFilesResourceEntry(FontFileResourceEntry[] files) {
            entries = files;
        }

        public FontFileResourceEntry[] getEntries() {
            return entries;
        }
    }

    public static final class FontFileResourceEntry {
        private final String fileName;
        private int weight;
        private boolean italic;
        private String variationSettings;
        private int ttcIndex;
        private int resourceId;

        public FontFileResourceEntry(String fileName, int weight, boolean italic, String settings, int index, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            variationSettings = settings;
            ttcIndex = index;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }

    public static final class ProviderResourceEntry implements FamilyResourceEntry {
        private final FontRequest request;
        private final int strategy;
        private final int timeout;

        public ProviderResourceEntry(FontRequest request, int strategy, int timeout) {
            this.request = request;
            this.strategy = strategy;
            this.timeout = timeout;
        }

        public int getFetchStrategy() {
            return strategy;
        }

        public FontRequest getRequest() {
            return request;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    /**
     * Has no members. It is the common return type for FontFamilyFilesResourceEntry and
     * ProviderResourceEntry.
     */
    public interface FamilyResourceEntry {}
}
