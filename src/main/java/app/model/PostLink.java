/*
 * Carries one post url into the link table through the post-link tasks of ArticleQueryRepository.
 */
package app.model;

/**
 * A row of updateUrl_table: a saved post link; its id is given by the table.
 */
public class PostLink {
    public String url;

    public PostLink(String url) {
        this.url = url;
    }
}
