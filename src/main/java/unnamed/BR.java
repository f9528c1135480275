package unnamed;

/**
 * Ids of the data binding variables; 0 stands for all of them, and is also the id that a live value
 * reports its change under (value).
 */
public class BR {
    public static final int _all = 0;
    public static final int ITEM = 1;
    public static final int accountViewModel = 2;
    public static final int activity = 3;
    public static final int activityItem = 4;
    public static final int benefit = 5;
    public static final int chooseMode = 6;
    public static final int date = 7;
    public static final int dayNumber = 8;
    public static final int dividerVisible = 9;
    public static final int holder = 10;
    public static final int hotelBenefitOption = 11;
    public static final int item = 12;
    public static final int itemCount = 13;
    public static final int itemViewModel = 14;
    public static final int liveData = 15;
    public static final int model = 16;
    public static final int myStatusViewModel = 17;
    public static final int myWayScreenViewModel = 18;
    public static final int paymentMethod = 19;
    public static final int position = 20;
    public static final int presenter = 21;
    public static final int roomsHolder = 22;
    public static final int screenViewModel = 23;
    public static final int searchData = 24;
    public static final int searchOption = 25;
    public static final int selectedId = 26;
    public static final int statusViewModel = 27;
    public static final int value = 0;
    public static final int viewHolder = 29;
    public static final int viewModel = 30;
    public static final int vm = 31;
}
