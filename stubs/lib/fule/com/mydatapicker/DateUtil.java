// Stand-in for DateUtil (fule.com.mydatapicker), not served by the registry: today's date as text
// and as numbers.
package fule.com.mydatapicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * The numbers of a date text such as "2024-05-07": [2024, 5, 7] (month 1-12).
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> parts = new ArrayList<>();
        for (String s : date.split("\\D+")) {
            if (!s.isEmpty()) {
                parts.add(Integer.parseInt(s));
            }
        }
        return parts;
    }
}
