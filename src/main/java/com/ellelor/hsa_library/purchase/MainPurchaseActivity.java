/*
 * Shows a purchase list for one selection and carries a store purchase or a coupon redemption
 * through to unlocking it. onCreate opens the purchases Realm, reads the PURCHASE_SELECTION extra
 * and calls setupPurchases. That method gathers the selection's product, its priced child items
 * and the bundles containing it, loads billing inventory for their skus and builds one row per
 * sku. A tap starts PurchaseActivity for that row, and onActivityResult calls completePurchase on
 * RESULT_OK. A long press checks a coupon against the Parse "AndroidCodes" class, then calls
 * completePurchase with the selection id once the user confirms a success dialog.
 */
package com.ellelor.hsa_library.purchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.hsa_library.EncodedStrings;
import com.ellelor.hsa_library.R;
import com.ellelor.hsa_library.AppConstants.Defaults;
import com.ellelor.hsa_library.model.BundleItem;
import com.ellelor.hsa_library.utils.AppDataManager;
import com.ellelor.hsa_library.utils.DistanceUnits;
import com.ellelor.hsa_library.utils.RealmInstances;
import com.ellelor.hsa_library.utils.XorStringCodec;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainPurchaseActivity extends android.support.v7.app.AppCompatActivity {
	/**
	 * Returned to the caller by completePurchase; it differs from RESULT_OK (-1) and
	 * RESULT_CANCELED (0), so callers can tell an unlock from a plain close.
	 */
	private static final int RESULT_PURCHASED = 2000;

	/**
	 * Created in setupPurchases; the setup callback checks it for null before querying inventory.
	 */
	BillingClient billing;
	private Realm realm;
	/**
	 * Purchase token copied from the PurchaseActivity result intent; completePurchase stores it on
	 * the item on the billing path.
	 */
	private String token;
	/**
	 * Set by a row tap just before PurchaseActivity starts: completePurchase resolves the product
	 * from sku, and onActivityResult only acts when the returned code equals requestCode.
	 */
	String sku;
	Integer requestCode;
	/**
	 * Loop counter of the row-building loop; click listeners read the position from each row's tag
	 * instead, since this field equals skus.size() once the loop ends.
	 */
	int index;
	AppDataManager purchaseHelper;
	private String selection;
	/**
	 * Built in onCreate from the package name and the lowercased selection, then matched against
	 * the BundleItem productId field in collectProducts.
	 */
	private String productId;
	LinearLayout progressLayout;
	boolean launched;
	/**
	 * Written by the coupon lookup callback and read when the user presses Ok in the result
	 * dialog, so it holds the outcome of the most recent lookup.
	 */
	boolean couponApplied = false;
	
    /**
     * Gives one request code per sku, counting up from 5000, so position i in skus and in this
     * list belong to the same row; for example, count 3 gives 5000, 5001, 5002, and count 0 gives
     * an empty list.
     */
    private List<Integer> buildRequestCodes(int count) {
        List<Integer> codes = new ArrayList<>();
        Integer next = 5000;
        for (int i = 0; i < count; i++) {
            codes.add(next);
            next++;
        }
        return codes;
    }
    
	/**
	 * Rows are built by index in the order of this list: the selection's own product, then its
	 * priced child items, then bundles containing the selection. When the selection is free or has
	 * no matching product, only the containing bundles are returned. Items come from
	 * copyFromRealm, so they are unmanaged copies that can be read outside a transaction.
	 */
	List<BundleItem> collectProducts() {
		List<BundleItem> products = new ArrayList<BundleItem>();
		if (!purchaseHelper.isPriceFree(selection)) {
			//Add matching product ID from Realm
			RealmResults result = realm.where(BundleItem.class).equalTo("productId", productId).findAll();

			// Only the first matching product is used.
			if (result.size() > 0) {
				//Detach and add to local array
				BundleItem bundleItem = (BundleItem) realm.copyFromRealm((RealmModel) result.get(0));
				products.add(bundleItem);
				//Add child bundle products from Realm
				if (bundleItem.getBundleIds() != null) {
					List<String> bundleIds = bundleItem.getBundleIds();
					for (int i = 0; i < bundleIds.size(); i++) {
						result = realm.where(BundleItem.class).equalTo("selectionId", bundleIds.get(i)).findAll();
						if (result.size() > 0) {
							bundleItem = (BundleItem) realm.copyFromRealm((RealmModel) result.get(0));
							//Only add detached product if there is a price
							if (bundleItem.getPrice() != null && purchaseHelper.getDefaultPrice(bundleItem.getSelectionId()) >= 0.99) {
								products.add(bundleItem);
							}
						}
					}
				}
			}
		}

		//Get bundle siblings of this product
		List<BundleItem> siblings = purchaseHelper.findBundlesContaining(this.selection);
		//Add sibling list
		if (siblings != null) {
			// Added as returned, with no check against items already in the list.
			products.addAll(siblings);
		}
		return products;
	}
	/**
	 * Keeps the order and length of the input, so products, skus and request codes share indices.
	 */
	List<String> extractSkus(List<BundleItem> bundleItems) {
		List<String> skus = new ArrayList<String>();
		for (int i = 0; i < bundleItems.size(); i++) {
			skus.add(bundleItems.get(i).getSku());
		}
		return skus;
	}

	private void setupPurchases() {

		final List<BundleItem> products = collectProducts();
		final List<String> skus = extractSkus(products);
		final List<Integer> codes = buildRequestCodes(skus.size());
		// The decoded value is handed to BillingClient together with this activity.
		String base64EncodedPublicKey = XorStringCodec.decodeString(EncodedStrings.encodedPart11);
		billing = new BillingClient(this, base64EncodedPublicKey);
		DistanceUnits distanceUnits = new DistanceUnits(this);
		// Read once here and passed to startSetup as its first argument.
		final boolean ownerAllowsConsume = distanceUnits.isConsumeEnabledForOwner();
		BillingClient.PurchaseQueryListener setupListener = new BillingClient.PurchaseQueryListener() {
			public void onSetupFinished(final PurchaseResult result) {
				// On setup failure no rows are built and the progress layout stays visible behind
				// the error dialog.
				if (billing == null || result.isFailure()) {
					showSetupError();
					return;
				}
				try {
					// Rows are built only when this query succeeds; otherwise the same setup error
					// dialog is shown.
					billing.queryInventory(true, skus, null, new BillingClient.PurchaseResultListener() {
						public void onInventoryLoaded(PurchaseResult result, PurchaseInventory inventory) {
							if (!result.isFailure()) {
								progressLayout.setVisibility(View.GONE);
								final LinearLayout purchases = (LinearLayout) findViewById(R.id.purchase_linear_layout);
								Drawable purchasedBackground = android.support.v4.content.ContextCompat.getDrawable(MainPurchaseActivity.this, R.drawable.layers_purchased_button);
								Drawable price_background = android.support.v4.content.ContextCompat.getDrawable(MainPurchaseActivity.this, R.drawable.layers_price_button);
								for (index = 0; index < skus.size(); index++) {
									// Converts dp to pixels for the current display, so margins
									// and padding scale with screen density.
									float fivePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
									float twelvePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, getResources().getDisplayMetrics());
									float eighteenPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, getResources().getDisplayMetrics());
									float bigPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68f, getResources().getDisplayMetrics());
									final BundleItem item = products.get(index);
									final String selectionId = item.getSelectionId();
									item.getSku();
									final String name = purchaseHelper.getSelectionName(selectionId);
									String description = null;
									// For a bundle, the text is a newline, the included header,
									// then "--name" plus a newline for each child; the selection's
									// own description follows after a further newline. For
									// children A and B this gives
									// "\n<header>--A\n--B\n\n<desc>\n".
									if (item.getBundleIds() != null) {
										description = "\n" + getString(R.string.included_with_this_purchase_colon);
										List<String> ids = item.getBundleIds();
										for (int j = 0; j < ids.size(); j++) {
											description += "--" + purchaseHelper.getSelectionName(ids.get(j)) + "\n";
										}
									}
									if (description == null) {
										description = purchaseHelper.getSelectionDescription(selectionId);
									} else {
										description += "\n" + purchaseHelper.getSelectionDescription(selectionId);
									}
									description += "\n";
									// A row counts as owned if the product is unlocked or a coupon
									// is active for it.
									boolean isPurchased = purchaseHelper.isProductUnlocked(selectionId);
									boolean isActivated = purchaseHelper.ensureCoupon(selectionId);
									LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									parm.setMargins(0, (int) fivePixels, 0, 0);
									LinearLayout listLayout = new LinearLayout(MainPurchaseActivity.this);
									listLayout.setLayoutParams(parm);
									listLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView priceTxt = new TextView(MainPurchaseActivity.this);
									priceTxt.setPadding((int) twelvePixels, (int) eighteenPixels, (int) fivePixels, (int) eighteenPixels);
									priceTxt.setTextColor(Color.WHITE);
									priceTxt.setTextSize(20);
									TextView nameTxt = new TextView(MainPurchaseActivity.this);
									priceTxt.setPadding((int) twelvePixels, (int) eighteenPixels, (int) fivePixels, (int) eighteenPixels);
									nameTxt.setTextColor(Color.WHITE);
									nameTxt.setTextSize(20);

									listLayout.addView(priceTxt);
									listLayout.addView(nameTxt);
									nameTxt.setText(name);
									nameTxt.setShadowLayer(2f, 1f, 1f, Color.BLACK);
									// Owned rows get the purchased background and are disabled.
									// Text colour 0 is fully transparent, so the price stays
									// hidden, and the name is shifted right by the larger padding.
									if (isPurchased || isActivated) {
										listLayout.setBackgroundDrawable(purchasedBackground);
										listLayout.setEnabled(false);
										priceTxt.setTextColor(0);
										nameTxt.setPadding((int)bigPadding, (int)eighteenPixels, (int)fivePixels, (int)eighteenPixels);
									} else {
										listLayout.setBackgroundDrawable(price_background);
										priceTxt.setText(item.getPrice());
										priceTxt.setShadowLayer(2f, 1f, 1f, Color.BLACK);
									}
									// The position is stored on the view so the listeners, created
									// inside the loop, can recover their row later.
									listLayout.setTag(index);

									listLayout.setOnClickListener(new View.OnClickListener() {
										public void onClick(View view) {
											// The sku and request code fields are set before the
											// launch so that onActivityResult and completePurchase
											// can match the returned result to this row.
											launched = true;
											Intent in = new Intent(MainPurchaseActivity.this, PurchaseActivity.class);
											int b = (int) view.getTag();
											sku = skus.get(b);
											requestCode = codes.get(b);
											in.putExtra("sku", sku);
											in.putExtra("request_code", requestCode);
											in.putExtra("selection_id", selectionId);

											startActivityForResult(in, requestCode);
										}
									});

									listLayout.setOnLongClickListener(new View.OnLongClickListener() {
										@Override
										public boolean onLongClick(View view) {
											// Coupon redemption needs a connection; offline, only
											// the "No Internet" dialog appears and the long press
											// is still consumed.
											if (purchaseHelper.isOnline()) {

												int tag = (int) view.getTag();
												// Locals from the tag, used by the nested callbacks
												// for messages and for completePurchase.
												final String selectionId = products.get(tag).getSelectionId();
												final String name = purchaseHelper.getSelectionName(selectionId);
												AlertDialog.Builder builder = new AlertDialog.Builder(MainPurchaseActivity.this);
												builder.setTitle("Coupon Code");
												builder.setMessage("Enter the 8-letter coupon code provided to you by the app developer");
												final EditText edittext = new EditText(MainPurchaseActivity.this);
												builder.setView(edittext);
												builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int whichButton) {
														// Input is trimmed and uppercased in the US locale;
														// only the length is checked, so any eight
														// characters are sent to the server.
														String key = edittext.getText().toString().trim().toUpperCase(Locale.US);
														String message = null;
														String title = null;
														boolean valid = false;
														if (key != null && key.length() == 8) {
															valid = true;
														} else {
															message = "Please enter an 8-letter coupon code";
															title = "Try again";
														}
														if (valid) {
															//Look up code on parse.com
															final ParseQuery<ParseObject> query = ParseQuery.getQuery("AndroidCodes");
															// Filters AndroidCodes rows whose redemption_code
															// contains the entered key.
															query.whereContains("redemption_code", key);

															query.findInBackground(new FindCallback<ParseObject>() {
																// Runs when the background query finishes. A
																// non-null exception is logged with its code before
																// the result dialog is chosen.
																public void done(List<ParseObject> scoreList, ParseException e) {
																	if (e != null) {
																		Log.i("ALB Tag", "e is "+e.getCode()+" "+e.getMessage());
																	}
																	String couponMessage = null;
																	String couponTitle = null;
																	if (e == null && scoreList.size() > 0) {
																		ParseObject[] coupon = new ParseObject[scoreList.size()];

																		// Each returned row is processed in turn, and the
																		// title, message and couponApplied from the last row
																		// decide the dialog.
																		for (int i = 0; i < scoreList.size(); i++) {
																			coupon[i] = scoreList.get(i);

																			//Check for a success or failure here. If app not used before, then collect allowed_purchase and cross check against purchase allowed
																			//then also check to see if used=false. Finally add code to used slot and credit purchase. If any of this fails, then invalid code
																			String allowedPurchase = coupon[i].getString("allowed_purchase");
																			boolean used = coupon[i].getBoolean("used");
																			String android_id = Settings.Secure.getString(getContentResolver(),
																					Settings.Secure.ANDROID_ID);
																			if (!allowedPurchase.equals(selectionId)) {
																				// An unused coupon that belongs to a different
																				// product is rejected with the product's name in the
																				// message.
																				if (!used) {
																					couponMessage = "This coupon code may not be used with " + name;
																					couponTitle = "Incorrect coupon application";
																					couponApplied = false;
																				} else {
																					//It has been used. Has this android ID used it?
																					String device_id = coupon[i].getString("device_id");
																					int num_times_used = coupon[i].getInt("num_times_used");
																					if (device_id == null || num_times_used >= 5 || device_id.equals("9774d56d682e549c") || device_id.contains("1234567") || device_id.contains("abcdef") || device_id.contains("dead00")) {
																						//Code belongs to someone else or reserved or used too many times
																						couponMessage = "This coupon code has already been used";
																						couponTitle = "Retired coupon";
																						couponApplied = false;
																					} else { //Add code to activation
																						coupon[i].put("num_times_used", ++num_times_used);
																						coupon[i].saveInBackground();
																						couponMessage = name + " has been activated";
																						couponTitle = "Success";
																						couponApplied = true;
																					}
																				}
																			} else if (!used) { //Change status to used
																				// First redemption of a matching coupon: it is
																				// marked used with a count of 1, the device id is
																				// stored when available, and the save runs in the
																				// background without being awaited.
																				coupon[i].put("used", true);
																				coupon[i].put("num_times_used", 1);
																				//Also add android ID if available
																				if (android_id != null) {
																					coupon[i].put("device_id", android_id);
																				}
																				coupon[i].saveInBackground();
																				couponMessage = name + " has been activated";
																				couponTitle = "Success";
																				couponApplied = true;
																				} else { //Do cross check for device ID to prevent multiple in-field device use
																				String device_id = coupon[i].getString("device_id");
																				int num_times_used = coupon[i].getInt("num_times_used");
																				// A used coupon is refused when no device id is
																				// stored, the count has reached 5, or the stored id
																				// equals or contains one of the listed values.
																				// Otherwise the count rises; for example, 4 becomes
																				// 5 and succeeds, and the next attempt at 5 is
																				// refused.
																				if (device_id == null || num_times_used >= 5 || device_id.equals("9774d56d682e549c") || device_id.contains("1234567") || device_id.contains("abcdef") || device_id.contains("dead00")) {
																					//Code belongs to someone else
																					couponMessage = "This coupon code has already been used";
																					couponTitle = "Retired coupon";
																					couponApplied = false;
																				} else { //Add code to activation
																					coupon[i].put("num_times_used", ++num_times_used);
																					coupon[i].saveInBackground();
																					couponMessage = name + " has been activated";
																					couponTitle = "Success";
																					couponApplied = true;
																				}
																			}
																		}
																	} else if (e!=null && (e.getCode() == 100 || e.getCode() == 120)){
																		couponTitle = "Coupon server down";
																		couponMessage = "The coupon server cannot be reached. Please try again later.";
																	} else {
																		couponTitle = "No such coupon";
																		couponMessage = "The coupon code does not exist";
																		couponApplied = false;
																	}
																	AlertDialog.Builder builder = new AlertDialog.Builder(MainPurchaseActivity.this);
																	builder.setTitle(couponTitle);
																	builder.setMessage(couponMessage);
																	builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
																		public void onClick(DialogInterface dialog, int whichButton) {
																			// Unlocking happens only when the user presses Ok;
																			// Cancel just closes the dialog, and the Parse saves
																			// above have already been started.
																			if (couponApplied) {
																				//Complete the purchase through the coupon
																				completePurchase(selectionId);
																			}
																		}
																	});

																	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
																		public void onClick(DialogInterface dialog, int whichButton) {
																			// Canceled.
																		}
																	});
																	builder.show();
																}
															});
														} else {
															AlertDialog.Builder bigBuilder = new AlertDialog.Builder(MainPurchaseActivity.this);
															bigBuilder.setTitle(title);
															bigBuilder.setMessage(message);

															bigBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
																public void onClick(DialogInterface dialog, int whichButton) {
																	// Canceled.
																}
															});
															bigBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
																public void onClick(DialogInterface dialog, int whichButton) {
																	// Canceled.
																}
															});
															bigBuilder.show();
														}
													}
												});

												builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int whichButton) {
														// Canceled.
													}
												});
												builder.show();
											} else {
												AlertDialog.Builder builder = new AlertDialog.Builder(MainPurchaseActivity.this);
												builder.setTitle("No Internet");
												builder.setMessage("An internet connection is needed to use this feature");
												builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int whichButton) {
														// Canceled.
													}
												}).show();
											}
											return true;
										}
									});

									TextView infoTxt = new TextView(MainPurchaseActivity.this);
									infoTxt.setLayoutParams(parm);
									infoTxt.setText(description);

									purchases.addView(listLayout);
									purchases.addView(infoTxt);
								}
								billing.finishLoading();
							} else {
								showSetupError();
							}
						}
					});
				} catch (BillingClient.BillingException e) {
					showSetupError();
				}
			}
		};
		billing.startSetup(ownerAllowsConsume, setupListener);
	}

	/**
	 * A non-null argument means a coupon, and the selection id is used directly; null means a
	 * store purchase, and the id is resolved from the sku field set by the row tap. The local
	 * productId hides the field of the same name.
	 */
	final void completePurchase(String passedSelection) {
		final AppDataManager app = new AppDataManager(this);
		boolean isCoupon = false;
		//Determine which product this is for: a coupon passes the selection id, a purchase resolves it from the sku
		String productId = null;
		if (passedSelection != null) {
			isCoupon = true;
			productId = passedSelection;

		} else {
			productId = app.resolveProductId(sku);
		}
		// The item must exist in Realm for the selection id, because it is written to inside the
		// transaction.
		BundleItem bundleItem = (BundleItem) realm.where(BundleItem.class).equalTo("selectionId", productId).findFirst();
		// Both branches write inside one transaction. Coupons set couponActive and also record
		// "coupon_<id>" as true in coupon_prefs; purchases set purchased and store the token.
		realm.beginTransaction();
		if (isCoupon) {
			bundleItem.setCouponActive(true);
			//Record this coupon as being used
			SharedPreferences prefs = this.getSharedPreferences("coupon_prefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("coupon_" + productId, true);
			editor.apply();
		} else {
			bundleItem.setPurchased(true);
			bundleItem.setPurchaseToken(token);
		}
		realm.commitTransaction();

		//Read the updated item back from the DB
		bundleItem = (BundleItem) realm.where(BundleItem.class).equalTo("selectionId", productId).findFirst();

		//Sync the purchase records
		app.syncPurchaseRecords(getApplicationContext(), productId);
		app.applyCouponBundles();

		//For a bundle, use its first item
		if (app.isBundle(productId)) {
			List<String> bundledItems = app.getPurchasesForSelection(productId);
			if (bundledItems != null && bundledItems.size() > 0) {
				productId = bundledItems.get(0); //Take first item of bundle list
			}
		}
		String trailIdentity = productId;

		//Special case: all-inclusive bundles switch over to a core trail
		if (trailIdentity.equals("pct_all") || trailIdentity.equals("pct_super")) {
			trailIdentity = "pct_socal";
		} else if (trailIdentity.equals("at_all")) {
			trailIdentity = "athiker02";
		} else if (trailIdentity.equals("ft_all")) {
			trailIdentity = "ft01";
		} else if (trailIdentity.equals("cdtthruhikerspecial")) {
			trailIdentity = "cdtnewmexico";
		} else if (trailIdentity.equals("iceage_full")) {
			trailIdentity = "iceage_east";
		}

		//Write the chosen trail to shared preferences
		SharedPreferences prefs = this.getSharedPreferences(this.getString(R.string.prefs), MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("trail_identity", trailIdentity);
		editor.apply();
		// Every identity is saved to preferences, but one still containing "special" after the
		// mapping above does not become the default trail.
		if (!trailIdentity.contains("special")) {
			Defaults.defaultTrail = trailIdentity;
		}

		//Set a result to carry out the rest of the processing
		setResult(RESULT_PURCHASED);
		finish();
	}
	void showSetupError() {
		// Skips the dialog while the activity is finishing, so no dialog is attached to a closing
		// window.
		if (!isFinishing()) {
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setMessage("Problem setting up in-app purchasing");
			b.setNeutralButton("OK", null);
			b.create().show();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The token is read before the request code check. Any exception in this block,
			// including a null data intent or a requestCode field still null when it is unboxed,
			// restarts the activity with the same selection.
			this.token = data.getStringExtra("token");
			if (this.requestCode == requestCode) {
				// -1 is RESULT_OK, which sends the billing path through completePurchase with a
				// null selection.
				if (-1 == resultCode) {
					completePurchase(null);
				} else if (launched == false) {
					//Not purchased: load the purchase list again
					setupPurchases();
				}
			}
		} catch (Exception e) {
			//Restart this activity with the same selection
			Intent in = new Intent();
			in.setClass(this, MainPurchaseActivity.class);
			in.putExtra("PURCHASE_SELECTION", this.selection);
			startActivity(in);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The caller receives RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RealmInstances realmInstances = new RealmInstances();
		// Opened here and closed in onDestroy; collectProducts and completePurchase query this
		// instance.
		realm = realmInstances.openPurchases(this);
		purchaseHelper = new AppDataManager(getApplicationContext());

		// The PURCHASE_SELECTION extra is required, because extras are read without a null check.
		selection = (String)(this.getIntent().getExtras().get("PURCHASE_SELECTION"));
		// For example, selection "ABC" in package p gives "p.abc".
		productId = getPackageName()+ "." + selection.toLowerCase();

		purchaseHelper.isPriceFree(selection);
		launched = true;
		android.support.v7.app.ActionBar h = this.getSupportActionBar();
		h.setIcon(R.drawable.ic_title);
		h.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.purchase_layout);
		progressLayout = (LinearLayout) findViewById(R.id.purchasesProgressLL);
		// Shown until the inventory query succeeds and the rows replace it.
		progressLayout.setVisibility(View.VISIBLE);
		setupPurchases();
	}

	@Override
	protected void onDestroy() {
		if (realm != null) {
			realm.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar up button behaves exactly like Back.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
