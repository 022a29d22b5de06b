// Stand-in for RevenueCat's CustomerInfo, which the purchases query only passes along.
package com.revenuecat.purchases

class CustomerInfo
