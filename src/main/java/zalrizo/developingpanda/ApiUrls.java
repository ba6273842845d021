package zalrizo.developingpanda;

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

    public static String getIsUserPresentUrl(){
        String url = "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/isUserPresent.php";

        return url;
    }

    public static String getRegisterUrl(){
        String url = "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/register.php";

        return url;
    }

    public static String getAdCodeDisplayUrl(){
        String url ="http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/adcodedisplay.php";

        return url;
    }

    public static String getContactUsUrl() {
        String url ="http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/contactUs.php";

        return url;
    }

    public static String getAllDataUrl() {
        String url = "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/alldata.php";

        return url;
    }

    public static String getNotificationUrl() {
        String url = "http://" + host() + "/OrderrAllBoarrrrdRessssultAppOrderr/notification.php";

        return url;
    }
}
