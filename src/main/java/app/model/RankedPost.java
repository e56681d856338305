/*
 * Pairs a post url with its rank in the popular list; PostListViewModel queues it for storage, and
 * reads list rank 0 before rank 1.
 */
package app.model;

/**
 * A row of trending_table: the article's rank among the popular posts.
 */
public class RankedPost {
    public String url;
    public int rank;

    public RankedPost(String url, int rank) {
        this.url = url;
        this.rank = rank;
    }
}
