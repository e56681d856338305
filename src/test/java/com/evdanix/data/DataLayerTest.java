/*
 * Robolectric tests that open the article and quiz databases through the view models and
 * repository tasks, then wait on LiveData until the expected rows show. Every test expects the
 * seeded contents: 89 articles and ten unanswered quiz questions. Writes are queued as tasks
 * without waiting, and the tests rely on later reads running after them.
 */
package com.evdanix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;
import app.model.Article;
import app.model.Bookmark;
import app.model.HistoryItem;
import app.model.PostLink;
import app.model.RankedPost;
import app.quiz.model.Question;
import app.repository.ArticleFavoritesRepository;
import app.repository.ArticleLiveRepository;
import app.repository.ArticleQueryRepository;
import app.repository.ArticleStatusRepository;
import app.repository.CalendarArticleRepository;
import app.repository.QuizRepository;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.FavoritesViewModel;
import app.viewmodel.ListViewModel;
import app.viewmodel.PostListViewModel;
import app.viewmodel.PostViewModel;
import com.evdanix.database.article.ArticlesRoomDatabase;
import com.evdanix.database.quiz.QuizRoomDatabase;
import com.evdanix.testing.TestSites;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The databases opened as the screens open them: through the view models and repositories' tasks. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void closeDatabases() {
    // Closing comes before nulling, so the next test's view models open new instances instead of
    // reusing a closed one.
    if (ArticlesRoomDatabase.INSTANCE != null) ArticlesRoomDatabase.INSTANCE.close();
    if (QuizRoomDatabase.instance != null) QuizRoomDatabase.instance.close();
    ArticlesRoomDatabase.INSTANCE = null;
    QuizRoomDatabase.instance = null;
  }

  /** Observes until the value passes the check; returns it. */
  static <T> T await(LiveData<T> live, Predicate<T> check) throws Exception {
    // A one-slot array, because the observer lambda cannot assign a local variable.
    Object[] last = new Object[1];
    // observeForever needs no lifecycle owner, so LiveData can be watched outside any screen.
    live.observeForever(v -> last[0] = v);
    // Polls for up to 10000 ms until a value that passes the check has arrived.
    @SuppressWarnings("unchecked")
    boolean ok = TestSites.idleUntil(() -> last[0] != null && check.test((T) last[0]), 10000);
    // On timeout the message carries the last value seen, for example a list of 88 when 89 were
    // expected.
    assertTrue("last value: " + last[0], ok);
    @SuppressWarnings("unchecked") T value = (T) last[0];
    return value;
  }

  static List<String> urls(List<Article> articles) {
    // Reduces a list to its urls in order, so comparisons check order as well as membership.
    return articles.stream().map(a -> a.url).collect(java.util.stream.Collectors.toList());
  }

  @Test
  public void newDatabaseHoldsBundledRowsAndInsertKeepsStoredOnes() throws Exception {
    PostViewModel posts = new PostViewModel(app);
    // The seeded database holds 89 posts; row 88 is a bundled article whose impression is 1.
    List<Article> stored = await(posts.postList, l -> l.size() == 89);
    Article first = stored.get(88);
    assertEquals("https://www.articles.example/2018/01/yug-kitane-varsh-ka-hai.html", first.url);
    assertEquals(1, first.impression);

    ArticleQueryRepository repository = posts.repository;
    // Inserting a url that is already stored returns -1: no row was written and the stored one
    // stays.
    assertEquals(-1L, (long) new ArticleQueryRepository.InsertArticleTask(repository.dao).execute(first).get());
    Article fresh = new Article("https://www.reader-site.example/new.html", "New", "https://x.example/a.png", 0, 0, 0, 0);
    assertNotEquals(-1L, (long) new ArticleQueryRepository.InsertArticleTask(repository.dao).execute(fresh).get());
    // The new row makes 90 and is expected at the head of postList.
    assertEquals("New", await(posts.postList, l -> l.size() == 90).get(0).title);

    // the home tab's selected posts deleted
    posts.deleteLinks(java.util.Collections.singletonList(fresh.url));
    // The count returning to 89 shows that the view model's delete reached the database.
    await(posts.postList, l -> l.size() == 89);
  }

  @Test
  public void feedRanksStatesAndHistoryAreReadBack() throws Exception {
    List<Article> seeded = await(new PostViewModel(app).postList, l -> l.size() == 89);
    // The first three seeded urls, used as a, b and c below.
    String a = seeded.get(0).url, b = seeded.get(1).url, c = seeded.get(2).url;

    // latest tab: page positions; popular tab: ranks
    FavoritesViewModel feed = new FavoritesViewModel(app);
    // Saved at positions 0 and 1, the feed reads them back as b, a.
    feed.addFavorite(new Bookmark(b, 0));
    feed.addFavorite(new Bookmark(a, 1));
    assertEquals(List.of(b, a), urls(await(feed.repository.articles, l -> l.size() == 2)));
    // Empties the feed, which is awaited before the popular list is tried.
    new ArticleLiveRepository.ClearFeedTask(feed.repository.dao).execute();
    await(feed.repository.articles, List::isEmpty);
    PostListViewModel popular = new PostListViewModel(app);
    popular.addRankedPost(new RankedPost(c, 0));
    popular.addRankedPost(new RankedPost(a, 1));
    // Ranks 0 and 1 given to c and a read back as c, a.
    assertEquals(List.of(c, a), urls(await(popular.repository.favorites, l -> l.size() == 2)));
    new ArticleFavoritesRepository.ClearFavoritesTask(popular.repository.dao).execute();
    await(popular.repository.favorites, List::isEmpty);

    // reader: bookmark toggle, read later, history and read mark
    ArticleViewModel reader = new ArticleViewModel(app);
    // Four writes are queued without waiting; getArticle's own task runs after them, so its read
    // sees bookmarked, readLater and read all set to 1.
    new ArticleStatusRepository.SetStatusTask(reader.repository.articleDao).execute(a);
    new ArticleLiveRepository.ArchiveArticleTask(reader.repository.articleDao).execute(a);
    new ArticleStatusRepository.InsertHistoryTask(reader.repository.articleDao).execute(new HistoryItem(a));
    new ArticleQueryRepository.MarkReadTask(reader.repository.articleDao).execute(a);
    Article read = reader.getArticle(a);
    assertEquals(1, read.bookmarked);
    assertEquals(1, read.readLater);
    assertEquals(1, read.read);
    // The reset reads back as bookmarked 0.
    new ArticleStatusRepository.ResetStatusTask(reader.repository.articleDao).execute(a);
    assertEquals(0, reader.getArticle(a).bookmarked);
    // An unknown url gives null.
    assertEquals(null, reader.getArticle("https://www.reader-site.example/unknown.html"));

    // stored list: last opened first, trimmed to 30 once over 30
    for (int i = 1; i <= 31; i++) {
      // With a already in history, 31 more inserts make 32 rows, and the last one inserted, seeded
      // row 31, is listed first.
      new ArticleStatusRepository.InsertHistoryTask(reader.repository.articleDao).execute(new HistoryItem(seeded.get(i).url));
    }
    LiveData<List<Article>> history = reader.repository.articleDao.getArticles();
    assertEquals(seeded.get(31).url, await(history, l -> l.size() == 32).get(0).url);
    // Trimming keeps 30 of the 32 rows; a, the oldest entry, is among the two dropped.
    new CalendarArticleRepository.ClearCalendarArticlesTask(reader.repository.articleDao).execute();
    assertTrue(!urls(await(history, l -> l.size() == 30)).contains(a));

    // home tab: selected links kept over a pause
    ArticleQueryRepository query = new PostViewModel(app).repository;
    new ArticleQueryRepository.InsertPostLinkTask(query.dao).execute(new PostLink(b));
    // get() waits for the read, which holds the one saved link.
    assertEquals(b, new ArticleQueryRepository.GetPostLinksTask(query.dao).execute().get().get(0).url);
    // Deleting removes every saved link, so the next read is empty.
    new ArticleQueryRepository.DeletePostLinksTask(query.dao).execute();
    assertTrue(new ArticleQueryRepository.GetPostLinksTask(query.dao).execute().get().isEmpty());
  }

  @Test
  public void quizYieldsTenQuestionsAndRecordsAnswersAndBookmarks() throws Exception {
    QuizRepository repo = new ListViewModel(app).repository;
    // A new quiz database yields ten questions, none of them answered correctly yet.
    List<Question> questions = await(repo.dao.getUnansweredQuizzes(), l -> l.size() == 10);
    for (Question q : questions) assertEquals(0, q.ansCorrectly);
    // Both inner tasks count 0 before any answer and 1 after one question is submitted and marked
    // complete.
    assertEquals(0, (int) repo.new CountQuestionsTask(repo.dao).execute().get());
    assertEquals(0, (int) repo.new LoadQuestionsTask(repo.dao).execute().get());

    Question q = questions.get(0);
    new QuizRepository.SubmitAnswerTask(repo.dao).execute(q.id);
    new QuizRepository.MarkQuizCompleteTask(repo.dao).execute(q.id);
    assertEquals(1, (int) repo.new CountQuestionsTask(repo.dao).execute().get());
    assertEquals(1, (int) repo.new LoadQuestionsTask(repo.dao).execute().get());

    // After RecordAnswerTask the question reads back with bookmarked 1 and is the only bookmarked
    // quiz.
    new QuizRepository.RecordAnswerTask(repo.dao).execute(q.id);
    assertEquals(1, new QuizRepository.EvaluateAnswerTask(repo.dao).execute(q).get().bookmarked);
    assertEquals(q.id, await(repo.dao.getBookmarkedQuizzes(), l -> l.size() == 1).get(0).id);
    // UpdateScoreTask takes it off the bookmarked list, and its flag reads back as 0.
    new QuizRepository.UpdateScoreTask(repo.dao).execute(q.id);
    await(repo.dao.getBookmarkedQuizzes(), List::isEmpty);
    assertEquals(0, new QuizRepository.EvaluateAnswerTask(repo.dao).execute(q).get().bookmarked);
  }
}
