/*
 * Runs in-app billing for five fixed product SKUs and grants their rewards by consuming each
 * purchase. init starts billing setup, and once setup succeeds, m_setup_finished lets purchase()
 * run. Setup success also starts an inventory query that consumes any owned product from the list,
 * so earlier purchases not yet consumed are granted then. Each purchase carries the device's
 * ANDROID_ID as its developer payload, and a purchase is consumed only when that payload matches.
 * When consumption succeeds, the SKU decides which value stored through Utils is raised or set.
 * destroy disposes of the helper and sets it to null, and the listeners check for null before
 * doing anything.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PurchaseHelper 
{
	/**
	 * Request code of the purchase flow; the activity's result must reach handleActivityResult for
	 * the flow to finish.
	 */
	static final int RC_REQUEST = 10001;
	private Cocos2dxActivity m_activity;
	private Context m_context;
	
	IabHelper m_helper;
	/**
	 * The products that the inventory query and the purchase listener consume; a SKU not listed
	 * here is never consumed.
	 */
	ArrayList<String> m_sku_list = new ArrayList<String>();
	/**
	 * Stays false until setup succeeds; purchase() does nothing before then.
	 */
	boolean m_setup_finished =false;

	public void init(Cocos2dxActivity m_activity)
	{
		this.m_activity = m_activity;
		m_context = m_activity.getApplicationContext();

		m_sku_list.add("coins_small_pack");
		m_sku_list.add("coins_medium_pack");
		m_sku_list.add("coins_big_pack");
		m_sku_list.add("bonus_wheel");
		m_sku_list.add("unlock_level");

		// billing public key for this package
		String publicKey  = Helper.getPublicKey(m_activity.getApplicationContext().getPackageName());
		m_helper = new IabHelper(m_context, publicKey);

		m_helper.startSetup(new 
				IabHelper.OnIabSetupFinishedListener() 
		{
			public void onIabSetupFinished(IabResult result) 
			{
				if (!result.isSuccess()) 
				{
					Log.d("PBG", "Problem setting up in-app billing: " + result);
					return;
				}
				
				// destroy may have run while setup was still pending.
				if (m_helper == null) return;
				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				
				m_setup_finished = true;
				
				m_helper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}
	
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() 
	{
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
		{
			// Have we been disposed of in the meantime? If so, quit.
			if (m_helper == null) return;
								
			if (result.isFailure()) 
			{
			Log.d("PBG","Failed to query inventory: " + result);
			return;
			}
			
			// Every listed SKU that is found in the inventory with a matching payload is consumed,
			// and mConsumeFinishedListener then grants its reward.
			for(int i=0;i<m_sku_list.size();i++)
			{
				Purchase purchase = inventory.getPurchase(m_sku_list.get(i));
				
				if(purchase!=null)
				{
					Log.d("PBG","PURCHASE STATE: " + IabHelper.getResponseDesc(purchase.getPurchaseState()));
				}
				
				if(purchase != null && verifyDeveloperPayload(purchase))
				{
					m_helper.consumeAsync(purchase, mConsumeFinishedListener);				
				}
			}

		}
	};

	public void purchase(String sku_name)
	{
		// The payload ties the purchase to this device; verifyDeveloperPayload later compares it
		// with the same setting.
		String payload = Settings.Secure.getString(
		m_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	
		if(m_setup_finished)
		m_helper.launchPurchaseFlow(m_activity, sku_name, RC_REQUEST,mPurchaseFinishedListener, payload);
	}

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
    {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
        		// Have we been disposed of in the meantime? If so, quit.
        		if (m_helper == null) return;
        
        		if (result.isFailure()) 
        		{
        			Log.d("PBG","Error purchasing: " + result);
        			return;
        		}
        		if (!verifyDeveloperPayload(purchase)) 
        		{
        			Log.d("PBG","Error purchasing. Authenticity verification failed.");
        			return;
        		}
        		
        		if(purchase!=null)
				{
					Log.d("PBG","PURCHASE STATE 2: " + IabHelper.getResponseDesc(purchase.getPurchaseState()));
				}
        
        	   // Consumes only when the bought SKU is in m_sku_list; the list has no duplicates,
        	   // so a purchase is consumed at most once here.
        	   for(int i=0;i<m_sku_list.size();i++)
        	   {
        		   if (purchase.getSku().equals(m_sku_list.get(i))) 
        		   {
        			   m_helper.consumeAsync(purchase, mConsumeFinishedListener);
        		   }
        	   }
        }
    };
    
    // the developer payload is expected to be this device's ANDROID_ID
    boolean verifyDeveloperPayload(Purchase p) 
	{
	    String payload = p.getDeveloperPayload(); 	
	    String myPayload = Settings.Secure.getString(
	    		m_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	
	    // An exact match against the current device's ANDROID_ID, so a purchase whose payload
	    // differs is refused.
	    if(payload.equals(myPayload))
	    	return true;
	    else
	    	return false;
	}

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() 
    {
        public void onConsumeFinished(Purchase purchase, IabResult result) 
        {
        	if (m_helper == null) return;
    	    if (result.isSuccess()) 
    	    {
				// Coin packs add to pb_credits, for example 1500 credits plus the small pack gives
				// 21500; bonus_wheel and unlock_level set a flag to 1, so buying them again
				// changes nothing.
				if(purchase.getSku().equals("coins_small_pack"))
				{
					int credits = Utils.getInt("pb_credits", 0);
					Utils.setInt("pb_credits", credits + 20000);
				}
				else if(purchase.getSku().equals("coins_medium_pack"))
				{
					int credits = Utils.getInt("pb_credits", 0);
					Utils.setInt("pb_credits", credits + 50000);				
				}
				else if(purchase.getSku().equals("coins_big_pack"))
				{
					int credits = Utils.getInt("pb_credits", 0);
					Utils.setInt("pb_credits", credits + 200000);				
				}
				else if(purchase.getSku().equals("bonus_wheel"))
				{
					Utils.setInt("pb_bonus_wheel", 1);	
				}	
				else if(purchase.getSku().equals("unlock_level"))
				{
					Utils.setInt("pb_unlock_level", 1);	
				}	
    	    }
    	    else 
    	    {
    	    Log.d("PBG","ERROR: consume failed.");
    	    }
        }
    };

	
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) 
    {
    	// Returns whether the helper handled the result, so the activity can pass other request
    	// codes elsewhere.
    	return m_helper.handleActivityResult(requestCode, resultCode, data);
    }
	
	public void destroy() 
	{
	   // Once this runs, m_helper is null and each listener returns at once.
	   if (m_helper != null) m_helper.dispose();
	   m_helper = null;
	}

   
}
