// Stand-in for the measurement SDK's options of its session manager.
package analytics

class AnalyticsOptions
