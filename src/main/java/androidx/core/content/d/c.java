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

public class c {
    /**
     * TypedArray.getType exists only from API 21. Older versions read the type from a TypedValue
     * instead.
     */
    private static int a(TypedArray typedArray, int i) {
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(i);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        return typedValue.type;
    }

    /**
     * Event 2 is START_TAG and 1 is END_DOCUMENT. A document with no element throws instead of
     * returning null.
     */
    public static a b(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        // Advance to the first start tag or the end of the document
        do {
            next = xmlPullParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next == 2) {
            return d(xmlPullParser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * If any of the three strings is missing, the family is read as a list of font children.
     * Otherwise it becomes a d_2, with its two integers defaulting to 1 and 500.
     */
    private static a e(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
        String string = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderAuthority);
        String string2 = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderPackage);
        String string3 = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderQuery);
        int resourceId = obtainAttributes.getResourceId(androidx.core.R.styleable.FontFamily_fontProviderCerts, 0);
        int integer = obtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int integer2 = obtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchTimeout, 500);
        obtainAttributes.recycle();
        if (string == null || string2 == null || string3 == null) {
            List arrayList = new ArrayList();
            // Event 3 is END_TAG, so the loop stops at the family's own closing tag. Children
            // other than font are skipped along with their whole subtree.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    if (xmlPullParser.getName().equals("font")) {
                        arrayList.add(f(xmlPullParser, resources));
                    } else {
                        g(xmlPullParser);
                    }
                }
            }
            // A family with no font children yields null, not an empty b.
            if (arrayList.isEmpty()) {
                return null;
            }
            return new b((c_2[]) arrayList.toArray(new c_2[arrayList.size()]));
        }
        // With all three strings present, every child element is ignored.
        while (xmlPullParser.next() != 3) {
            g(xmlPullParser);
        }
        return new d_2(new FontRequest(string, string2, string3, c(resources, resourceId)), integer, integer2);
    }

    private static c_2 f(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamilyFont);
        // Each attribute falls back to a second attribute when it has no value
        int weightAttr = androidx.core.R.styleable.FontFamilyFont_fontWeight;
        // Weight defaults to 400. Italic is true only when the value is exactly 1. Index defaults
        // to 0.
        int weight = obtainAttributes.getInt(!obtainAttributes.hasValue(weightAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontWeight : weightAttr, 400);
        int italicAttr = androidx.core.R.styleable.FontFamilyFont_fontStyle;
        boolean italic = 1 == obtainAttributes.getInt(!obtainAttributes.hasValue(italicAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontStyle : italicAttr, 0);
        int indexAttr = androidx.core.R.styleable.FontFamilyFont_ttcIndex;
        int indexAttrUsed = !obtainAttributes.hasValue(indexAttr) ? androidx.core.R.styleable.FontFamilyFont_android_ttcIndex : indexAttr;
        int settingsAttr = androidx.core.R.styleable.FontFamilyFont_fontVariationSettings;
        String string = obtainAttributes.getString(!obtainAttributes.hasValue(settingsAttr) ? androidx.core.R.styleable.FontFamilyFont_android_fontVariationSettings : settingsAttr);
        int index = obtainAttributes.getInt(indexAttrUsed, 0);
        int fontAttr = androidx.core.R.styleable.FontFamilyFont_font;
        if (!obtainAttributes.hasValue(fontAttr)) {
            fontAttr = androidx.core.R.styleable.FontFamilyFont_android_font;
        }
        // The resource id and the file string come from the same attribute, primary or fallback.
        int resourceId = obtainAttributes.getResourceId(fontAttr, 0);
        String string2 = obtainAttributes.getString(fontAttr);
        obtainAttributes.recycle();
        // Consumes up to the font's closing tag so that the caller's loop resumes after it.
        while (xmlPullParser.next() != 3) {
            g(xmlPullParser);
        }
        return new c_2(string2, weight, italic, string, index, resourceId);
    }

    private static a d(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        // Throws XmlPullParserException unless the parser is on a start tag named font-family.
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return e(xmlPullParser, resources);
        }
        g(xmlPullParser);
        return null;
    }

    /**
     * Id 0 or an empty array gives an immutable empty list. Example: three references, one of them
     * 0, give two inner lists.
     */
    public static List<List<byte[]>> c(Resources resources, int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(i);
        try {
            if (obtainTypedArray.length() == 0) {
                List<List<byte[]>> emptyList = Collections.emptyList();
                return emptyList;
            }
            List<List<byte[]>> arrayList = new ArrayList();
            // Type 1 is a reference: the array lists further string arrays
            if (a(obtainTypedArray, 0) == 1) {
                for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
                    int resourceId = obtainTypedArray.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        arrayList.add(h(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                arrayList.add(h(resources.getStringArray(i)));
            }
            return arrayList;
        } finally {
            // Recycled on every path, including the early empty return and exceptions.
            obtainTypedArray.recycle();
        }
    }

    // Skips the current element including all nested elements
    private static void g(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // The depth counts the element that is already open. Example: from <a> over <b/></a>, the
        // depth goes 2, 1, 0, then the method returns.
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Uses Base64 flags 0 (DEFAULT). Malformed input throws IllegalArgumentException from
     * Base64.decode.
     */
    private static List<byte[]> h(String[] strArr) {
        List<byte[]> arrayList = new ArrayList();
        for (String decode : strArr) {
            arrayList.add(Base64.decode(decode, 0));
        }
        return arrayList;
    }

    /**
     * a() returns the stored array itself, so changes to it are seen by every holder.
     */
    public static final class b implements a {
        private final c_2[] a;

        public b(c_2[] files) {
            a = files;
        }

        public c_2[] a() {
            return a;
        }
    }

    /**
     * Getter letters do not follow field order: b() returns the resource id, c() the index, e()
     * the weight and f() the italic flag.
     */
    public static final class c_2 {
        private final String a;
        private int b;
        private boolean c;
        private String d;
        private int e;
        private int f;

        public c_2(String fileName, int weight, boolean italic, String settings, int index, int resourceId) {
            a = fileName;
            b = weight;
            c = italic;
            d = settings;
            e = index;
            f = resourceId;
        }

        public String a() {
            return a;
        }

        public int b() {
            return f;
        }

        public int c() {
            return e;
        }

        public String d() {
            return d;
        }

        public int e() {
            return b;
        }

        public boolean f() {
            return c;
        }
    }

    public static final class d_2 implements a {
        private final FontRequest a;
        private final int c;
        private final int b;

        /**
         * a() returns the second constructor argument and c() the third.
         */
        public d_2(FontRequest request, int strategy, int timeout) {
            a = request;
            c = strategy;
            b = timeout;
        }

        public int a() {
            return c;
        }

        public FontRequest b() {
            return a;
        }

        public int c() {
            return b;
        }
    }

    /**
     * Has no members. It is the common return type for b and d_2.
     */
    public interface a {}
}
