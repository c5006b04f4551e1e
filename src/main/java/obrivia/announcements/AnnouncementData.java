package obrivia.announcements;

/**
 * One announcement as the server's JSON body gives it; Gson fills the fields by name.
 */
public class AnnouncementData {
    /**
     * A field absent from the JSON keeps its default, false or null.
     */
    public boolean enabled;
    public String title;
    public String message;
    public String linkUrl;
    public String linkText;
}
