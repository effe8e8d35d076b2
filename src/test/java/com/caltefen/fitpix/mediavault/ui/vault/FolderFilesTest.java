/*
 * Robolectric tests drive the vault's Picture folder, holding three hidden pictures and one video,
 * through its file list, bulk actions, photo viewer, discount offer and video player. Each test
 * begins with openPicture, which creates the device files, hides them into the image folder,
 * starts the main activity and waits for the folder's four rows. The VaultScreens and MainScreen
 * helpers do the clicking, view lookup and polling. Loading and file moves finish asynchronously,
 * so every step waits with await before asserting. The fields originals and picture are written by
 * openPicture and read by the assertions.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.click;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.clickMenu;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.closeProgress;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.deviceFiles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.dialog;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.hide;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.row;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.shown;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.startMain;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.titles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.MoveFileDialog;
import com.caltefen.fitpix.mediavault.ui.videoplayer.PlayerFragment;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.PaywallOfferService;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** A folder's files (J20-J23): three pictures and a video hidden in Picture, opened from the vault. */
@RunWith(RobolectricTestRunner.class)
public class FolderFilesTest {

    /**
     * JUnit runs this after every test, including one that fails midway, so VaultScreens.reset is
     * called even when an assertion throws.
     */
    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    /**
     * Indexed by the order of the names given to deviceFiles: get(2) is a.jpg's original and
     * get(3) is d.mp4's.
     */
    private List<File> originals;
    /**
     * The hidden folder returned by hide; renamed, moved and unhidden files are checked by paths
     * inside it.
     */
    private File picture;

    /**
     * With asList true, the list layout is switched on before returning, so rows carry a date view
     * and can be found by title.
     */
    private MainActivity openPicture(boolean asList) throws Exception {
        // The names are created out of alphabetical order so that sorting by name and by date give
        // different orders, as J20 checks.
        originals = deviceFiles("b.jpg", "c.jpg", "a.jpg", "d.mp4");
        picture = hide(Config.IMAGE_FOLDER, originals);
        MainActivity main = startMain();
        RecyclerView folders = view(main, R.id.rcv_folder);
        // The folder list fills asynchronously, so the Picture row must exist before it can be
        // clicked.
        await(() -> titles(folders).contains("Picture"));
        click(row(folders, "Picture"));
        await(() -> shown(main) instanceof DetailVaultFragment);
        // Four rows means the three pictures and the video are all bound; clicking earlier could
        // miss a row.
        await(() -> files(main).getChildCount() == 4);
        if (asList) {
            click(view(main, R.id.imv_list));
            // tv_date is looked up only after switching to the list, and the test checks the
            // layout is no longer a grid at that point, so its presence shows the rows were
            // rebound.
            await(() -> files(main).getChildAt(0).findViewById(R.id.tv_date) != null);
        }
        return main;
    }

    private static RecyclerView files(MainActivity main) {
        return view(main, R.id.rcv_file);
    }

    /** Picks a bulk action from the menu, selects the named files and runs it. */
    private static void onSelected(MainActivity main, int action, String... names) {
        // Choosing the action first puts the list into selection, so the row clicks that follow
        // pick files and action_button then runs the action on them.
        clickMenu(main, action);
        for (String name : names) click(row(files(main), name));
        click(view(main, R.id.action_button));
    }

    /** Picks the sort option at this row of the sort dialog and confirms. */
    private static void sortBy(MainActivity main, int option) throws InterruptedException {
        clickMenu(main, R.id.action_sort);
        // The sort dialog reuses the rcv_move_file recycler; all six options must be bound before
        // one is clicked by index.
        RecyclerView options = dialog().findViewById(R.id.rcv_move_file);
        await(() -> options.getChildCount() == 6);
        click(options.getChildAt(option));
        click(dialog().findViewById(R.id.tv_ok));
    }

    /** J20: grid and list with the count; sort by name, then by date. */
    @Test
    public void filesInGridAndListSortedByNameAndDate() throws Exception {
        MainActivity main = openPicture(false);
        // The count text keeps the plural "videos" even for a single video.
        assertEquals("3 photos · 1 videos · 0 files", ((TextView) view(main, R.id.tv_count)).getText().toString());
        assertTrue(files(main).getLayoutManager() instanceof GridLayoutManager);
        click(view(main, R.id.imv_list));
        await(() -> files(main).getChildAt(0).findViewById(R.id.tv_date) != null);
        assertFalse(files(main).getLayoutManager() instanceof GridLayoutManager);
        // The default order is the reverse of creation: d.mp4 was created last, so it comes first,
        // then a, c, b.
        assertEquals(Arrays.asList("d.mp4", "a.jpg", "c.jpg", "b.jpg"), titles(files(main)));

        // Option 2 sorts by name: a, b, c, d.
        sortBy(main, 2);
        await(() -> titles(files(main)).equals(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.mp4")));

        // Option 1 gives creation order, oldest first: b, c, a, d, the reverse of the default.
        sortBy(main, 1);
        await(() -> titles(files(main)).equals(Arrays.asList("b.jpg", "c.jpg", "a.jpg", "d.mp4")));
    }

    /** J20: sorted by name in the grid, the video's cell (one a photo showed before) shows its duration. */
    @Test
    public void gridVideoShowsItsDurationAfterSort() throws Exception {
        MainActivity main = openPicture(false);
        sortBy(main, 2);
        // After the name sort, index 3 holds d.mp4, while in the default order it held b.jpg. The
        // recycled cell must switch on the play icon and the duration.
        await(() -> files(main).getChildAt(3).findViewById(R.id.imv_play).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, files(main).getChildAt(3).findViewById(R.id.tv_duration).getVisibility());
    }

    /** J21: move two, delete one to the recycle bin, unhide one (selection mode left), rename one, share one. */
    @Test
    public void actionsOnSelectedFiles() throws Exception {
        MainActivity main = openPicture(true);
        onSelected(main, R.id.action_move, "a.jpg", "b.jpg");
        await(() -> dialog() instanceof MoveFileDialog);
        RecyclerView targets = dialog().findViewById(R.id.rcv_move_file);
        // Three move targets; index 2 is the Video folder, as the wait for files in Video
        // confirms.
        await(() -> targets.getChildCount() == 3);
        click(targets.getChildAt(2));
        click(dialog().findViewById(R.id.tv_ok));
        File video = new File(Config.PATH_HIDDEN_FOLDER, "Video");
        await(() -> new File(video, "a.jpg").exists() && new File(video, "b.jpg").exists());
        // The progress dialog is closed before rows are counted.
        closeProgress();
        // Four rows minus the two moved leaves c.jpg and d.mp4.
        await(() -> files(main).getChildCount() == 2);

        onSelected(main, R.id.action_delete, "c.jpg");
        // With the recycle bin on, the confirmed delete moves c.jpg into the trash folder instead
        // of removing it.
        click(dialog().findViewById(R.id.tv_ok));
        await(() -> new File(Config.PATH_TRASH_FOLDER, "c.jpg").exists());
        closeProgress();
        await(() -> files(main).getChildCount() == 1);

        onSelected(main, R.id.action_share, "d.mp4");
        // Sharing changes no files; the shadow records the chooser intent the activity started.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        main.onBackPressed();
        // Idling runs the work queued by the back press before the row is looked up again.
        AppStart.idle();
        row(files(main), "d.mp4").performLongClick();
        click(row(files(main), "d.mp4"));
        clickMenu(main, R.id.action_rename);
        ((EditText) dialog().findViewById(R.id.edt)).setText("holiday");
        click(dialog().findViewById(R.id.tv_ok));
        File renamed = new File(picture, "holiday.mp4");
        await(renamed::exists);
        // The original-path record moves to the new name but still points at d.mp4's device path,
        // so unhide can restore it there.
        assertEquals(originals.get(3).getPath(), new FileManager(main).readOldPath("holiday.mp4"));
        await(() -> titles(files(main)).contains("holiday.mp4"));

        // Unhide restores the file to its original path and name, not to holiday.mp4.
        onSelected(main, R.id.action_unlock, "holiday.mp4");
        await(() -> originals.get(3).exists());
        assertFalse(renamed.exists());
        closeProgress();
        // Selection mode has ended: the action button is gone and the add button is back.
        assertEquals(View.GONE, view(main, R.id.action_button).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.fab).getVisibility());
    }

    /** J21, its branch: with the recycle bin switched off, delete removes the files for good. */
    @Test
    public void deleteWithRecycleBinOffRemovesForGood() throws Exception {
        // Set before the activity starts, so the delete below sees the recycle bin switched off.
        PreferencesHelper.putBoolean("recycle bin", false);
        MainActivity main = openPicture(true);
        onSelected(main, R.id.action_delete, "c.jpg", "b.jpg");
        click(dialog().findViewById(R.id.tv_ok));
        // Four rows minus the two deleted leaves two.
        await(() -> files(main).getChildCount() == 2);
        assertFalse(new File(picture, "c.jpg").exists() || new File(picture, "b.jpg").exists());
        // An empty trash shows the files were deleted rather than moved.
        assertFalse(new File(Config.PATH_TRASH_FOLDER, "c.jpg").exists());
    }

    /** J14: past the view limit the discount offer shows; claiming runs the billing flow (unpaid), and the ad that never fills still rewards after the wait. */
    @Test
    public void discountOfferAfterTheViewLimit() throws Exception {
        // The view count lives as long as the process; earlier tests in this JVM have counted views.
        ReflectionHelpers.setStaticField(PaywallOfferService.class, "counterViewLimit", 0);
        // Statics outlive a test, so this flag is cleared as well as the counter.
        ReflectionHelpers.setStaticField(PaywallOfferService.class, "isViewedAD", false);
        // With a limit of 1, the first or second photo viewed passes it.
        PreferencesHelper.putInt(PreferencesHelper.VIEW_LIMIT, 1);
        MainActivity main = openPicture(true);
        click(row(files(main), "a.jpg"));
        await(() -> shown(main) instanceof SlideShowFragment);
        // If opening the photo did not bring up the offer, moving to the second page counts
        // another view.
        if (offer(main) == null) ((SliderView) view(main, R.id.imageSlider)).setCurrentPagePosition(1);
        await(() -> offer(main) != null);
        android.app.Dialog offer = offer(main).getDialog();
        // Clearing the canceled-purchase value makes the later wait see only the value this claim
        // sets.
        App.getInstance().getBillingClientLifecycle().getCanceledPurchases().setValue(null);
        await(() -> ((TextView) offer.findViewById(R.id.newPrice)).length() > 0); // the offer's product has loaded
        click(offer.findViewById(R.id.claimOffer));
        // The billing flow ends canceled here, so the premium flag must stay false.
        await(() -> Boolean.TRUE.equals(App.getInstance().getBillingClientLifecycle().getCanceledPurchases().getValue()));
        assertFalse(PreferencesHelper.INSTANCE.getBoolean(PreferencesHelper.PREMIUM_PRODUCT));
        click(offer.findViewById(R.id.watchAd));
        // The progress bar shows while waiting for an ad that never fills.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.progressBar).getVisibility());
        Thread.sleep(5000); // the offer's 5 s wait runs on coroutines' own clock, not the looper's
        // Once the wait ends, the offer closes itself as if the ad had rewarded.
        await(() -> offer(main) == null);
        ((SliderView) view(main, R.id.imageSlider)).setCurrentPagePosition(2);
        // Another page view after the reward must not bring the offer back; idling runs the page
        // change first.
        AppStart.idle();
        assertEquals(null, offer(main));
    }

    private static androidx.fragment.app.DialogFragment offer(MainActivity main) {
        // The offer is a child fragment of the shown fragment under the tag SpecialOffer; null
        // means it is not showing.
        return (androidx.fragment.app.DialogFragment) shown(main).getChildFragmentManager().findFragmentByTag("SpecialOffer");
    }

    /** J22: the photo viewer swipes, plays with the set interval and transition, rotates, shows details, deletes. */
    @Test
    public void slideshowSwipesPlaysRotatesAndDeletes() throws Exception {
        // Both slideshow settings are stored before the viewer opens, so playback uses them.
        PreferencesHelper.putInt("slideshow time", 2);
        PreferencesHelper.putInt("slide show animation", 10);
        MainActivity main = openPicture(true);
        click(row(files(main), "a.jpg"));
        await(() -> shown(main) instanceof SlideShowFragment);
        Toolbar bar = view(main, R.id.toolbar_frm);
        SliderView slider = view(main, R.id.imageSlider);
        // The count covers only the three pictures. Of the default order d, a, c, b, the pictures
        // are a, c, b, so a.jpg is 1/3.
        assertEquals("1/3", bar.getTitle().toString());

        slider.setCurrentPagePosition(1);
        await(() -> "2/3".contentEquals(bar.getTitle()));

        // Playing hides the toolbar and advances on its own from 2/3 to 3/3.
        bar.getMenu().performIdentifierAction(R.id.action_play_slide, 0);
        await(() -> bar.getVisibility() == View.GONE);
        await(() -> "3/3".contentEquals(bar.getTitle()));
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        boolean faded = false;
        // Any pager child may be the page off screen, so all are checked for one at alpha 0.
        for (int i = 0; i < pager.getChildCount(); i++) faded |= pager.getChildAt(i).getAlpha() == 0f;
        assertTrue("the fade transition hides the page off screen", faded);
        await(() -> bar.getVisibility() == View.VISIBLE);

        bar.getMenu().performIdentifierAction(R.id.action_rotate, 0);
        // The rotated image may be on any pager child, so the wait searches them all for a
        // rotation of 90.
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.im_item)).getRotation() == 90f) return true;
            }
            return false;
        });

        bar.getMenu().performIdentifierAction(R.id.action_detail, 0);
        AppStart.idle();
        String shownName = ((TextView) dialog().findViewById(R.id.tv_file_name)).getText().toString();
        // The shown name maps back to its original by its place in the creation order; for example
        // c.jpg is index 1, so originals.get(1).
        File original = originals.get(Arrays.asList("b.jpg", "c.jpg", "a.jpg", "d.mp4").indexOf(shownName));
        assertEquals(original.getPath(), ((TextView) dialog().findViewById(R.id.tv_original_path)).getText().toString());
        click(dialog().findViewById(R.id.tv_ok));

        bar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // A delete from the viewer moves the file into the trash under the same name.
        await(() -> new File(Config.PATH_TRASH_FOLDER, shownName).exists());
        // The viewer's adapter drops from three pictures to two.
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** J22: from the viewer, set the cover, unhide one picture, move the next to Video. */
    @Test
    public void viewerSetsCoverUnhidesAndMoves() throws Exception {
        MainActivity main = openPicture(true);
        click(row(files(main), "a.jpg"));
        await(() -> shown(main) instanceof SlideShowFragment);
        Toolbar bar = view(main, R.id.toolbar_frm);
        bar.getMenu().performIdentifierAction(R.id.action_set_cover, 0);
        // The cover is stored as the full path of the hidden a.jpg.
        assertEquals(new File(picture, "a.jpg").getPath(), FileManager.readCover("Picture"));

        bar.getMenu().performIdentifierAction(R.id.action_unhide, 0);
        // a.jpg was the cover, so unhiding it also clears the cover record.
        await(() -> originals.get(2).exists());
        assertEquals("", FileManager.readCover("Picture"));

        bar.getMenu().performIdentifierAction(R.id.action_move, 0);
        await(() -> dialog() instanceof MoveFileDialog);
        RecyclerView targets = dialog().findViewById(R.id.rcv_move_file);
        // More than two targets means the list has loaded; the Video row is then found by title,
        // not by position.
        await(() -> targets.getChildCount() > 2);
        for (int i = 0; i < targets.getChildCount(); i++) {
            TextView name = targets.getChildAt(i).findViewById(R.id.title);
            if ("Video".contentEquals(name.getText())) click(targets.getChildAt(i));
        }
        click(dialog().findViewById(R.id.tv_ok));
        File video = new File(Config.PATH_HIDDEN_FOLDER, "Video");
        // Which picture the viewer shows after the unhide is not fixed, so either c.jpg or b.jpg
        // in Video passes.
        await(() -> new File(video, "c.jpg").exists() || new File(video, "b.jpg").exists());
        // Of the three pictures, a.jpg was unhidden and one was moved, leaving one.
        assertEquals(1, picture.list((dir, name) -> name.endsWith(".jpg")).length);
    }

    /** J23: a real video (H.264, 4 frames) opens in the player with its file and plays, on the device's decoder; J29: the setting off opens it in another app. */
    @Test
    public void videoOpensInPlayerAndPlays() throws Exception {
        // Robolectric has no real codecs, so an AVC decoder is registered whose codec copies input
        // to output, letting ExoPlayer start and advance.
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("avc.decoder", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        MainActivity main = openPicture(true);
        // The empty hidden d.mp4 is replaced with a real clip so the player has frames to decode.
        Files.copy(getClass().getResourceAsStream("/clip.mp4"), new File(picture, "d.mp4").toPath(), StandardCopyOption.REPLACE_EXISTING);
        click(row(files(main), "d.mp4"));
        await(() -> shown(main) instanceof PlayerFragment);
        PlayerView playerView = view(main, R.id.playerView);
        Player player = playerView.getPlayer();
        assertNotNull(player);
        // The player's media item points at the hidden file's path.
        assertEquals(new File(picture, "d.mp4").getPath(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        long start = player.getCurrentPosition();
        // Position moving past its start shows playback actually runs.
        await(() -> player.getCurrentPosition() > start);
        // Exactly one decoder initialisation: the registered decoder was used once.
        assertEquals(1, ((ExoPlayer) player).getVideoDecoderCounters().decoderInitCount);

        // J29: with "Play video in the app" off, the video opens in another app, as Open with does.
        main.onBackPressed();
        // Back returns to the list; the four rows must be bound before d.mp4 is clicked again.
        await(() -> shown(main) instanceof DetailVaultFragment && files(main).getChildCount() == 4);
        // Switching off in-app playback makes the same click hand the video to another app.
        PreferencesHelper.putBoolean(PreferencesHelper.PLAY_VIDEO_MODE, false);
        click(row(files(main), "d.mp4"));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_VIEW intent for the video.
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // No player opens; the folder's list stays shown.
        assertTrue(shown(main) instanceof DetailVaultFragment);
    }
}
