package jb.activity.mbook.ui.city;

public class CityFragment {
}
