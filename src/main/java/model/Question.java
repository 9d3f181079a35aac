package model;

/**
 * One row of any list in the app: a word, riddle, asset page, quiz set, round or question. Each
 * query fills only the fields its screen reads.
 */
public class Question {
    public int id;
    public String subject;
    public String topic;
    public String category;
    public String url;
    /** main_id of a quiz set, or the Isdownloaded flag of an NCERT row. */
    public Integer mainId;
    public String question;
    public String hint;
    public String solution;
    public String answer;
    public int count;
    public String imageName;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    /** ref_id of a quiz set. */
    public int categoryId;
}
