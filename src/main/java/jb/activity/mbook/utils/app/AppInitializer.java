package jb.activity.mbook.utils.app;

public class AppInitializer {
}
