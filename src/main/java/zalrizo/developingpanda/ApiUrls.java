package zalrizo.developingpanda;

public class ApiUrls {
    /*
     * URL link for api.
     */

    public static String getIsUserPresentUrl(){
        String url = "http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/isUserPresent.php";

        return url;
    }

    public static String getRegisterUrl(){
        String url = "http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/register.php";

        return url;
    }

    public static String getAdCodeDisplayUrl(){
        String url ="http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/adcodedisplay.php";

        return url;
    }

    public static String getContactUsUrl() {
        String url ="http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/contactUs.php";

        return url;
    }

    public static String getAllDataUrl() {
        String url = "http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/alldata.php";

        return url;
    }

    public static String getNotificationUrl() {
        String url = "http://203.0.113.10/OrderrAllBoarrrrdRessssultAppOrderr/notification.php";

        return url;
    }
}
