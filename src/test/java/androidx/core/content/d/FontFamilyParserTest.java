package androidx.core.content.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;

/**
 * The font-family parser copy over font XML read from text (the app has no font resource); the
 * resources hand each tag's attributes on compiled, as a font resource's parser would.
 */
@RunWith(RobolectricTestRunner.class)
public class FontFamilyParserTest {

    private static final String APP = "xmlns:app=\"http://schemas.android.com/apk/res-auto\" "
            + "xmlns:android=\"http://schemas.android.com/apk/res/android\"";

    private static FontResourcesParserCompat.FamilyResourceEntry parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        Resources base = RuntimeEnvironment.getApplication().getResources();
        return FontResourcesParserCompat.parse(parser, new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
                AttributeSetBuilder compiled = Robolectric.buildAttributeSet();
                for (int i = 0; i < set.getAttributeCount(); i++) {
                    String pkg = set.getAttributeNamespace(i).endsWith("/android") ? "android" : "com.droidsoft.onfwa";
                    compiled.addAttribute(base.getIdentifier(set.getAttributeName(i), "attr", pkg), set.getAttributeValue(i));
                }
                return base.obtainAttributes(compiled.build(), attrs);
            }
        });
    }

    @Test
    public void providerFamiliesAndFontListsAreReadByTheirRules() throws Exception {
        FontResourcesParserCompat.ProviderResourceEntry provider = (FontResourcesParserCompat.ProviderResourceEntry) parse("<font-family " + APP + " app:fontProviderAuthority=\"com.example.fonts\""
                + " app:fontProviderPackage=\"com.example\" app:fontProviderQuery=\"Roboto\"><font app:fontWeight=\"700\"/></font-family>");
        assertEquals("com.example.fonts", provider.getRequest().getProviderAuthority());
        assertEquals(1, provider.getFetchStrategy());
        assertEquals(500, provider.getTimeout());

        // Without a complete provider, each <font> child is an entry; other children are skipped whole.
        FontResourcesParserCompat.FontFamilyFilesResourceEntry files = (FontResourcesParserCompat.FontFamilyFilesResourceEntry) parse("<font-family " + APP + " app:fontProviderAuthority=\"com.example.fonts\">"
                + "<font android:fontWeight=\"700\" app:fontStyle=\"italic\" android:ttcIndex=\"2\"/>"
                + "<other><font app:fontWeight=\"100\"/></other><font/></font-family>");
        assertEquals(2, files.getEntries().length);
        assertEquals(700, files.getEntries()[0].getWeight());
        assertTrue(files.getEntries()[0].isItalic());
        assertEquals(2, files.getEntries()[0].getTtcIndex());
        assertEquals(400, files.getEntries()[1].getWeight());
        assertFalse(files.getEntries()[1].isItalic());

        assertNull(parse("<font-family " + APP + "></font-family>"));
        try {
            parse("<badge/>");
            fail("only a font-family is parsed");
        } catch (XmlPullParserException expected) {
        }
    }
}
