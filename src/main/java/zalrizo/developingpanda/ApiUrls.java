/*
 * Builds the HTTP addresses of the server's PHP endpoints from one configurable host, so every
 * caller reaches the same server and path prefix.
 */
package zalrizo.developingpanda;

/**
 * Only static methods; nothing is stored.
 */
public class ApiUrls {
    /*
     * URL link for api.
     */

    /**
     * The server's host, with its port when it has one. The system property api.host points the
     * app at another server, for example api.host=127.0.0.1:8080.
     */
    public static String host() {
        return System.getProperty("api.host", "203.0.113.10");
    }

    /**
     * Each getter calls host() again, so a change to api.host made before a call shows up in the
     * next URL built; nothing is cached.
     */
    public static String getIsUserPresentUrl(){
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/isUserPresent.php";
    }

    public static String getRegisterUrl(){
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/register.php";
    }

    public static String getAdCodeDisplayUrl(){
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/adcodedisplay.php";
    }

    public static String getContactUsUrl() {
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/contactUs.php";
    }

    public static String getAllDataUrl() {
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/alldata.php";
    }

    public static String getNotificationUrl() {
        return "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/notification.php";
    }
}
