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
 * The font-family parser copy (androidx.core.content.d.c) over font XML. No layout of the app holds
 * a font family, so the XML is read from text; the resources hand the tag's attributes to the
 * platform as a compiled attribute set, which is what a compiled font resource gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class FontFamilyParserTest {

    private static final String APP = "xmlns:app=\"http://schemas.android.com/apk/res-auto\" "
            + "xmlns:android=\"http://schemas.android.com/apk/res/android\"";

    private static final class CompiledAttributes extends Resources {
        private final Resources base;

        CompiledAttributes(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            this.base = base;
        }

        @Override
        public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
            AttributeSetBuilder compiled = Robolectric.buildAttributeSet();
            for (int i = 0; i < set.getAttributeCount(); i++) {
                boolean platform = "http://schemas.android.com/apk/res/android".equals(set.getAttributeNamespace(i));
                int id = base.getIdentifier(set.getAttributeName(i), "attr", platform ? "android" : "com.droidsoft.onfwa");
                compiled.addAttribute(id, set.getAttributeValue(i));
            }
            return base.obtainAttributes(compiled.build(), attrs);
        }
    }

    private static c.a parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        return c.b(parser, new CompiledAttributes(RuntimeEnvironment.getApplication().getResources()));
    }

    @Test
    public void providerFamiliesAndFontListsAreReadByTheirRules() throws Exception {
        c.d_2 provider = (c.d_2) parse("<font-family " + APP + " app:fontProviderAuthority=\"com.example.fonts\""
                + " app:fontProviderPackage=\"com.example\" app:fontProviderQuery=\"Roboto\"><font app:fontWeight=\"700\"/></font-family>");
        assertEquals("com.example.fonts", provider.b().getProviderAuthority());
        assertEquals("Roboto", provider.b().getQuery());
        assertTrue(provider.b().getCertificates().isEmpty());
        assertEquals(1, provider.a());
        assertEquals(500, provider.c());

        // Without a complete provider, each <font> child is an entry; other children are skipped whole.
        c.b files = (c.b) parse("<font-family " + APP + " app:fontProviderAuthority=\"com.example.fonts\">"
                + "<font android:fontWeight=\"700\" app:fontStyle=\"italic\" android:ttcIndex=\"2\"/>"
                + "<other><font app:fontWeight=\"100\"/></other><font/></font-family>");
        assertEquals(2, files.a().length);
        assertEquals(700, files.a()[0].e());
        assertTrue(files.a()[0].f());
        assertEquals(2, files.a()[0].c());
        assertEquals(400, files.a()[1].e());
        assertFalse(files.a()[1].f());

        assertNull(parse("<font-family " + APP + "></font-family>"));
        try {
            parse("<badge/>");
            fail("only a font-family is parsed");
        } catch (XmlPullParserException expected) {
        }
    }
}
