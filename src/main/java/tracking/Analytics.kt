package tracking

/** The app's analytics handle, handed from the screens to the rows and contents they build. */
open class Analytics
