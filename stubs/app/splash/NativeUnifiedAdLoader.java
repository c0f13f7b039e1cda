// Stand-in for a CSJ mediation GDT adapter native loader that reports clicks through its callback
// (as ClickReportingLoader does).
package app.splash;

public class NativeUnifiedAdLoader extends ClickReportingLoader {
}
