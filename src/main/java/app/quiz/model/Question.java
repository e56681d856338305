/*
 * Holds one quiz question as stored: its text, four options, the correct option's number, the
 * answered, asked and bookmarked fields and an explanation. Its identity rests on id alone.
 */
package app.quiz.model;

/**
 * A row of quiz_table. answer is the correct option (1 to 4); id and ansCorrectly are set from the
 * row after construction.
 */
public class Question {
    public int id;
    public String text;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public int answer;
    public int ansCorrectly;
    public int asked;
    public int bookmarked;
    public String detail;

    public Question(String text, String option1, String option2, String option3, String option4, int answer, int asked, int bookmarked, String detail) {
        this.text = text;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.asked = asked;
        this.bookmarked = bookmarked;
        this.detail = detail;
    }

    /**
     * The same question is the same row.
     */
    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two questions not yet given an id (both 0) are equal, and a row
        // read twice with changed fields is still one question; hashCode returns id to stay
        // consistent with this.
        return o instanceof Question && ((Question) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
