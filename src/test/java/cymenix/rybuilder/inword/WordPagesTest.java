package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cymenix.rybuilder.inword.wordsact.AlphabeticAct;
import cymenix.rybuilder.inword.wordsact.MainActivity;
import cymenix.rybuilder.inword.wordsact.WebViewAct;

public class WordPagesTest extends AppTestBase {

    @Test
    public void eachCategoryButtonShowsItsOwnPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Button> categories = buttons(main.getWindow().getDecorView());
        assertEquals(17, categories.size());
        for (Button button : categories) {
            button.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (button.getText().toString().equals("Alphabetical")) {
                assertEquals(AlphabeticAct.class.getName(), intent.getComponent().getClassName());
                continue;
            }
            WebViewAct page = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
            assertEquals(button.getText().toString(), ((TextView) page.findViewById(R.id.title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(url, html.contains("<title>" + button.getText() + "</title>"));
            }
        }
    }
}
