// Stand-in for AdColony's AdMob mediation adapter; AdMob only takes its class as a key for extras.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
