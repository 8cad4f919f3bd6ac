/*
 * Shows the home screen: a grid of wallpaper thumbnails read from the app's assets, a title
 * spinner that also serves as a menu of links to other store listings, and an overflow popup for
 * more apps, rating and sharing. onCreateView builds all of it. The asset file names go into the
 * static imageList, which ThumnailAdapter reads both for its item count and for each thumbnail
 * path. Tapping a thumbnail stores its index in AppPreferences.currentPosition and swaps in
 * FullScreenFragment. Each store link goes through isSamsungApps to choose between two URL forms,
 * and two of the three menu actions check isAvailable before launching.
 */
package com.prisanex.plaidwallpaper;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Static, so every instance shares one list of asset names and the list stays set when the
     * view is recreated. Grid positions index straight into it. It starts empty, so the grid shows
     * nothing until getImage succeeds.
     */
    public static List<String> imageList = new ArrayList<>();
    Spinner spinner;
    ImageView rippleOption;
    RecyclerView imageListRecycler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // If listing the assets fails, imageList keeps what it held before, which is the empty
        // list on first launch.
        try {
            imageList = getImage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinner = view.findViewById(R.id.spinner);
        // Entry 0 is the app name and acts as the spinner's resting title. Entries 1 to 10 each
        // map to one position branch in onItemSelected below, so the order here must match those
        // checks.
        ArrayList<String> spinnerList = new ArrayList<>();
        spinnerList.add(getString(R.string.app_name));
        spinnerList.add("Best Pattern Wallpapers");
        spinnerList.add("Background Wallpaper");
        spinnerList.add("Checkered Wallpapers");
        spinnerList.add("Chevron Wallpapers");
        spinnerList.add("Gingham Wallpapers");
        spinnerList.add("Glitter Wallpapers");
        spinnerList.add("Cute Patterns Wallpapers");
        spinnerList.add("Camouflage Wallpapers");
        spinnerList.add("Animal Print Wallpapers");
        spinnerList.add("Penguin Wallpapers");
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown, spinnerList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 matches no branch, so selecting the title entry opens nothing,
                // including the selection caused by the reset at the end. Each branch uses the
                // alternative store's page when isSamsungApps finds that store installed, and the
                // default store's web page otherwise.
                if (position == 1) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.bestpatterns";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.bestpatterns";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // If no activity handles the chosen URL, the default store's web URL for
                        // the same listing is tried instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.bestpatterns")));
                    }
                } else if (position == 2) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.backgroundwallpaper";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.backgroundwallpaper";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.backgroundwallpaper")));
                    }
                } else if (position == 3) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.checkered";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.checkered";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.checkered")));
                    }
                } else if (position == 4) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.chevron";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.chevron";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.chevron")));
                    }
                } else if (position == 5) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.ginghamwallpaper";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.ginghamwallpaper";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.ginghamwallpaper")));
                    }
                } else if (position == 6) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.glitterwallpaper";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.glitterwallpaper";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.glitterwallpaper")));
                    }
                } else if (position == 7) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.cutepatternswallpaper";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.cutepatternswallpaper";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.cutepatternswallpaper")));
                    }
                } else if (position == 8) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.camouflage";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.camouflage";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.camouflage")));
                    }
                } else if (position == 9) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.animalprint";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.animalprint";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.animalprint")));
                    }
                } else if (position == 10) {
                    try {
                        String shareUrl;
                        if (isSamsungApps()) {
                            shareUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.penguinwallpaper";
                        } else {
                            shareUrl = "https://play.google.com/store/apps/details?id=com.prisanex.penguinwallpaper";
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prisanex.penguinwallpaper")));
                    }
                }
                // Resetting to the title keeps the app name on display and lets the user pick the
                // same entry again, because a spinner reports a selection only when it changes.
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imageListRecycler = view.findViewById(R.id.imageListRecycler);
        // The grid has three columns, with spacing added by MarginDecoration. setHasFixedSize
        // tells the list that adapter changes do not alter its own size.
        imageListRecycler.addItemDecoration(new MarginDecoration(getActivity()));
        imageListRecycler.setHasFixedSize(true);
        imageListRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rippleOption = view.findViewById(R.id.rippleOption);
        imageListRecycler.setAdapter(new ThumnailAdapter());
        imageListRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), imageListRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked index, which is also an index into imageList, is stored in
                // AppPreferences.currentPosition before FullScreenFragment replaces this fragment.
                AppPreferences.currentPosition = position;
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                // The transaction uses replace without addToBackStack, so this fragment is removed
                // outright rather than kept on a back stack.
                fragmentTransaction.replace(R.id.main_holder, new FullScreenFragment());
                fragmentTransaction.commit();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        rippleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the ripple icon and styled as an overflow menu. Each
                // pick goes to selectOptionMenu, and returning true marks the click as handled.
                PopupMenu popupMenu = new PopupMenu(getActivity(), rippleOption, 0, R.attr.actionOverflowMenuStyle, 0);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        selectOptionMenu(item.getItemId());
                        return true;
                    }
                });
                popupMenu.show();

            }
        });
        return view;
    }

    /**
     * Handles the three popup actions by menu id. Any id not listed matches no case and does
     * nothing.
     */
    void selectOptionMenu(int id) {
        switch (id) {
            case R.id.action_moreapp:
                Intent search;
                String shareUrl;
                // More apps opens the developer listing in whichever store isSamsungApps selects.
                // When isAvailable finds no handler, it shows a toast instead of launching.
                if (isSamsungApps()) {
                    shareUrl = "http://www.samsungapps.com/appquery/sellerProductList.as?sellerID=SELLER_ID";
                } else {
                    shareUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
                }
                search = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
                if (isAvailable(search)) {
                    startActivity(search);
                } else {
                    Toast.makeText(getActivity(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_rateus: {
                String url;
                // Rate builds the listing URL from this app's own package name. For example, the
                // package com.example.app becomes the appId or id parameter com.example.app.
                if (isSamsungApps()) {
                    url = "http://apps.samsung.com/appquery/appDetail.as?appId=" + getActivity().getPackageName();
                } else {
                    url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }

            case R.id.action_shareapp:
                // Share sends plain text holding the app name and a store link built from the
                // package name. The user can pick any app that accepts ACTION_SEND with
                // text/plain.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " app install from this link https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                share.setType("text/plain");
                if (isAvailable(share)) {
                    startActivity(share);
                } else {
                    Toast.makeText(getActivity(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Scans every installed application for the alternative store's package name, compared
     * case-insensitively, and returns true at the first match; with no match it returns false. The
     * scan runs again on each store-link tap.
     */
    boolean isSamsungApps() {
        boolean isInstall = false;
        final List<ApplicationInfo> packages = getActivity().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equalsIgnoreCase("com.sec.android.app.samsungapps")) {
                isInstall = true;
                break;
            }
            isInstall = false;
        }
        return isInstall;
    }

    /**
     * Asks the package manager for activities that match the intent with the default category. A
     * non-empty result counts as available.
     */
    public boolean isAvailable(Intent intent) {
        final PackageManager mgr = getActivity().getPackageManager();
        List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {




    }

    /**
     * Returns file names, not full paths, from the wallpaper asset folder. Arrays.asList wraps the
     * array in a fixed-size list, so entries cannot be added or removed.
     */
    private List<String> getImage() throws IOException {
        return Arrays.asList(getActivity().getAssets().list("wallpaper"));
    }


    /**
     * An inner, non-static class, so it can call the fragment's getActivity(). It reads the static
     * imageList on every call, so the count and each path always reflect the list's current
     * contents.
     */
    class ThumnailAdapter extends RecyclerView.Adapter<ThumnailHolder> {

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ThumnailHolder holder, int position) {
            // Glide decodes each thumbnail at 300 by 300 pixels rather than at full size. The path
            // is the wallpaper asset folder plus the file name, so an entry named a.jpg loads
            // wallpaper/a.jpg from the assets.
            int width = 300;
            int height = 300;
            Glide.with(getActivity()).
                    load(Uri.parse("file:///android_asset/wallpaper/" + imageList.get(position))).
                    apply(new RequestOptions().override(width, height)).
                    into(holder.img);
        }

        @NonNull
        @Override
        public ThumnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates one grid cell without attaching it, because the RecyclerView attaches cells
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new ThumnailHolder(view);
        }
    }
}
