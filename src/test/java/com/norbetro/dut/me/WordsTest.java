/*
 * Checks the collected-words list and the translation screen against a local server, with user
 * 1001 signed in. The first test waits for the list, checks its order and content, taps a word,
 * and reads its meaning, phonetics and the no-pronunciation toast. The second test opens the
 * translator directly with a "word" extra. A phrase gets its meaning after one request to each of
 * two translation endpoints, and a nonsense word ends with a not-found toast.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.me.MeWordTranslateActivity;
import com.norbetro.dut.ui.me.MeWordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My collected words and their translation (a dictionary word, else a phrase translation, else nothing found). */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

  /**
   * Created per test; the second test counts the requests it logged.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Signs in after the server starts; the After method drains the looper, stops the server, then
    // logs out.
    Host.signIn("1001", "0");
  }

  @After
  public void stopServer() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void collectedWordsOpenTheirTranslation() throws Exception {
    Activity words = Host.start(MeWordsActivity.class);
    RecyclerView list = (RecyclerView) words.findViewById(R.id.rlv_words);
    // The rows come from a server reply, so reading the texts earlier could see an empty list.
    Host.awaitRows(list, 3);
    List<String> texts = Host.texts(list);
    // Newest first: the phrase, then the words with their phonetics and meanings.
    assertEquals(texts.toString(), "use case", texts.get(0));
    assertTrue(texts.toString(), texts.contains("[rɪˈkwaɪəmənt]") && texts.contains("n. 需求，要求，必要条件"));

    // Row 0 holds the phrase, so row 1 is a word and opens the translator with its dictionary
    // entry.
    Host.tapRow(list, 1);
    Activity word = Host.follow(words);
    assertEquals(MeWordTranslateActivity.class, word.getClass());
    TextView meaning = (TextView) word.findViewById(R.id.tv_translate_translate_me);
    // The meaning arrives asynchronously; waiting for any text avoids reading an empty label.
    Host.idleUntil(() -> meaning.getText().length() > 0);
    // The translator's meaning uses semicolons where the list row used commas, so this text comes
    // from the lookup and not from the row.
    assertEquals("n. 需求；要求；必要条件", meaning.getText().toString());
    assertEquals("英 [rɪˈkwaɪəmənt]  美 [rɪˈkwaɪərmənt]",
        ((TextView) word.findViewById(R.id.tv_soundmark_translate_me)).getText().toString());
    // The stand-in has no recording of the word.
    word.findViewById(R.id.tv_voice_translate_me).performClick();
    Host.awaitToast("暂无发音");
  }

  @Test
  public void aPhraseIsTranslatedByTheSecondSourceAndAnUnknownWordIsReported() throws Exception {
    Activity phrase = Host.start(MeWordTranslateActivity.class, "word", "use case");
    TextView meaning = (TextView) phrase.findViewById(R.id.tv_translate_translate_me);
    Host.idleUntil(() -> meaning.getText().length() > 0);
    assertEquals("用例", meaning.getText().toString());
    // Exactly one request went to each path: both sources were asked for this phrase, and neither
    // was retried.
    assertEquals(1, server.received("student/jstranslate").size());
    assertEquals(1, server.received("student/ydtranslate").size());

    Host.start(MeWordTranslateActivity.class, "word", "qwertyuiop");
    // An unknown word ends with a toast instead of a meaning.
    Host.awaitToast("没有查到该单词的释义");
  }
}
