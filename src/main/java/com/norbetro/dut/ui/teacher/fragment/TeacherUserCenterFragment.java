/*
 * Runs the teacher's user-center screen: it shows the avatar, name and account from the
 * application's user info on each resume, opens the download, profile and password screens, clears
 * cached data and logs the user out. When the pager makes the fragment visible, readFile scans the
 * user's self-PPT download folder and records subfolders that have no status.dut marker in
 * needDeletePathList. getCacheSize adds those folders to the app's cache, files, databases,
 * external cache, voice and download directories to show one total, and cache cleaning deletes
 * that same set before emptying the list. Views are bound in onCreateView and unbound in
 * onDestroyView, so callbacks that can arrive outside that window must check a bound field first.
 */
package com.norbetro.dut.ui.teacher.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.umeng.message.UTrack;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.presenter.common.ICommonView;
import com.norbetro.dut.serviceandbroadcast.MyOnlineStatusService;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.account.ResetPwdActivity;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.me.MeDownloadActivity;
import com.norbetro.dut.ui.teacher.TeacherInfoActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.CleanUtils;
import com.norbetro.dut.util.third.FileUtils;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.util.third.Utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TeacherUserCenterFragment extends BaseFragment implements ICommonView {

	@BindView(R.id.ll_my_download)
	LinearLayout llMyDownload;
	@BindView(R.id.line2)
	View line2;
	@BindView(R.id.ll_my_change_pwd)
	LinearLayout llMyChangePwd;
	@BindView(R.id.line3)
	View line3;
	@BindView(R.id.ll_my_clear_cache)
	LinearLayout llMyClearCache;
	@BindView(R.id.ll_exit)
	LinearLayout llExit;
	@BindView(R.id.tv_clear_cache)
	TextView tvClearCache;
	@BindView(R.id.tv_size)
	TextView tvSize;
	@BindView(R.id.test)
	ImageView test;
	@BindView(R.id.iv_avatar)
	SimpleDraweeView ivAvatar;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_grade)
	TextView tvGrade;
	@BindView(R.id.btn_change_info)
	Button btnChangeInfo;
	@BindView(R.id.space2)
	Space space2;
	@BindView(R.id.btn_change_info1)
	Button btnChangeInfo1;
	@BindView(R.id.rl_infos)
	RelativeLayout rlInfos;
	@BindView(R.id.tv_exit)
	TextView tvExit;
	@BindView(R.id.space8)
	Space space8;
	@BindView(R.id.tv_change_pwd)
	TextView tvChangePwd;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.line4)
	View line4;
	@BindView(R.id.tv_download)
	TextView tvDownload;
	/**
	 * Created in onCreateView and released in onDestroyView; holds the ButterKnife binding for the
	 * annotated fields above.
	 */
	Unbinder unbinder;
	/**
	 * Shared by showCommonDialog and showDialog; each call replaces both, and the button listeners
	 * dismiss whichever dialog the field holds when clicked.
	 */
	private Dialog dialog;
	private View view;
	/**
	 * Absolute paths of download subfolders lacking a status.dut marker; readFile adds them
	 * without duplicates, getCacheSize sums them, and cache cleaning deletes them and then clears
	 * the list.
	 */
	private List<String> needDeletePathList=new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_teacher_center;
	}

	@Override
	protected void initView(View view, Bundle saveInstanceState) {

	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void requestSuccess(CommonRequestResp resp) {

	}

	@Override
	public void getStatusSuccess(AnswerQuestionStatusResp resp) {

	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding needs the root view, so it must follow the super call that creates it.
		unbinder = ButterKnife.bind(this, rootView);
		
		return rootView;

	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The pager can call this before onCreateView or after onDestroyView, when tvSize is unbound.
		if(isVisibleToUser && tvSize != null)
		{
			// The scan runs before the size is computed so that newly found unmarked folders are
			// included in the displayed total.
			readFile(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId()));

			tvSize.setText(getCacheSize());
		}
	}
	@Override
	protected void lazyLoad() {


	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume makes changes made in TeacherInfoActivity appear when the
		// user comes back.
		showUserInfo();
	}


	private void showUserInfo() {
		// Three cases: an empty avatar path and the server's default path "upload/imgs/moren.jpg"
		// both show the local default drawable; any other path, such as "upload/a.jpg", is
		// appended to Apis.SERVER_URL and loaded into both image views.
		if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserAvatar())) {
			ivAvatar.setImageResource(R.drawable.ic_user_infos);
			test.setImageResource(R.drawable.ic_user_infos);
		} else if (TextUtils.equals("upload/imgs/moren.jpg",
				DUTApplication.getUserInfo().getUserAvatar())) {
			ivAvatar.setImageResource(R.drawable.ic_user_infos);
			test.setImageResource(R.drawable.ic_user_infos);
		} else {
			ivAvatar.setImageURI(Apis.SERVER_URL
					+ DUTApplication.getUserInfo().getUserAvatar());
			Picasso.with(getHoldingActivity())
					.load(Apis.SERVER_URL
							+ DUTApplication.getUserInfo().getUserAvatar())
					.into(test);
		}
		tvName.setText(DUTApplication.getUserInfo().getUserName());
		tvGrade.setText(DUTApplication.getUserInfo().getUserAccount());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, bound fields such as tvSize are null, which is what setUserVisibleHint
		// guards against.
		unbinder.unbind();
	}

	@OnClick({ R.id.ll_my_download, R.id.btn_change_info,
			R.id.ll_my_change_pwd, R.id.ll_my_clear_cache, R.id.ll_exit })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_my_download:
			startActivity(new Intent(getHoldingActivity(),
					MeDownloadActivity.class));
			break;
		case R.id.btn_change_info:
			startActivity(new Intent(getHoldingActivity(),
					TeacherInfoActivity.class));
			break;
		case R.id.ll_my_change_pwd:
			startActivity(new Intent(getHoldingActivity(),
					ResetPwdActivity.class));
			break;
		case R.id.ll_my_clear_cache:
			// Deletes the same directories that getCacheSize measures: external cache,
			// delete-download and voice folders, internal cache, files, the databases folder
			// beside files, then each pending download folder.
			CleanUtils.cleanExternalCache();
			CleanUtils.cleanCustomCache(FileUtil.getDeleteDownloadDir());
			CleanUtils.cleanCustomCache(FileUtil.getDeleteVoiceDir());
			CleanUtils.cleanCustomCache(Utils.getContext().getCacheDir());
			CleanUtils.cleanCustomCache(Utils.getContext().getFilesDir());
			CleanUtils.cleanCustomCache(Utils.getContext().getFilesDir().getParent()+ File.separator + "databases");
			for(int i=0;i<needDeletePathList.size();i++)
			{
				CleanUtils.cleanCustomCache(needDeletePathList.get(i));
			}
			// The listed folders were just deleted, so the list is emptied; the next visible
			// callback rescans and repopulates it.
			needDeletePathList.clear();
			// The dialog recomputes tvSize first, so the displayed size reflects what remains
			// after cleaning.
			showCommonDialog();
			break;
		case R.id.ll_exit:
			showDialog();
			break;
		default:
			break;
		}
	}
	
	private void showCommonDialog() {
		// Called right after cleaning, so this size uses the emptied list and the emptied
		// directories.
		tvSize.setText(getCacheSize());
		dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
		view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_back_article, null);
		Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
		tv_content.setText("缓存清理成功！");
		tv_title.setText("提示");
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.show();
	}

	private void showDialog() {
		dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
		view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
		Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
		tv_content.setText("确定退出此账号？");
		tv_title.setText("退出确认");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Logout order: reset the application's answer and real-status flags, delete the
				// push alias "userId_USER_TYPE", log out through AccountPresenter, stop the
				// receiver and online-status service, then open the login screen.
				DUTApplication.setIsShowMyAnswer(0);
				DUTApplication.setCheckUserRealStatus(false);
				/******************** 删除推送别名 ************************/
				DUTApplication.getmPushAgent().deleteAlias(DUTApplication.getUserInfo().getUserId() + "_" + DUTApplication.getUserInfo().getUSER_TYPE(), "whosyourdaddy",
						new UTrack.ICallBack() {

							// The result of alias deletion is ignored; logout continues whether or
							// not it succeeds.
							@Override
							public void onMessage(boolean isSuccess, String message) {

							}
						});

				AccountPresenter.logOut();
				// Any exception while stopping the receiver or service is swallowed so that the
				// login screen is still launched.
				try {
					if (DUTApplication.getmReceiver() != null)
						DUTApplication.getmReceiver().stop();
					Intent intent = new Intent(getHoldingActivity(), MyOnlineStatusService.class);
					getHoldingActivity().stopService(intent);
				} catch (Exception e) {
				}
				Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
				// NEW_TASK with CLEAR_TASK removes every existing activity of the task, so Back
				// cannot return to this logged-in screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});
		dialog.setContentView(view);
		dialog.getWindow().setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置为居中
		dialog.show();
	}
	private  String getCacheSize()
	{
		// Sums six fixed locations; the databases path is built as the files directory's parent
		// plus "databases", matching the path that cache cleaning deletes.
		long size = FileUtils.getDirLength(Utils.getContext().getCacheDir())+FileUtils.getDirLength(Utils.getContext().getFilesDir())+FileUtils.getDirLength(Utils.getContext().getFilesDir().getParent()+ File.separator + "databases")+FileUtils.getDirLength(Utils.getContext().getExternalCacheDir())+FileUtils.getDirLength(FileUtil.getDeleteVoiceDir())+FileUtils.getDirLength(FileUtil.getDeleteDownloadDir());
		// Pending download folders found by readFile are added on top of the fixed locations.
		for(int i=0;i<needDeletePathList.size();i++)
		{
			size += FileUtils.getDirLength(needDeletePathList.get(i));
		}
		// Turns the byte total into the display string shown in tvSize.
		return SizeUtils.byteSizeChange(size);
	}
	// 收集没有 status.dut 标记文件的下载目录，作为待清理的缓存
	private void readFile(String rootFlie) {
		DataInputStream dis=null;
		try {
			// The root is the user's self-PPT download folder, and each direct child is treated as
			// one downloaded item.
			File rootFile=new File(rootFlie);
			File[] files=rootFile.listFiles();
			// If the folder does not exist, listFiles returns null, and the exception that follows
			// is caught below, leaving the list unchanged.
			if(files.length!=0) {
				for (int j = 0; j < files.length; j++) {
					String path = files[j].getAbsolutePath();
					// A child folder that contains status.dut is kept; one without it counts as
					// cache.
					File file = new File(path,"status.dut");
					// The contains check keeps repeated visibility scans from adding the same path
					// twice, which would double its size in getCacheSize.
					if(!file.exists() && !needDeletePathList.contains(path))
					{
						needDeletePathList.add(path);
					}
				}
			}
		} catch (Exception e) {
			// Failures are only printed, so a scan error results in a smaller cache total rather
			// than a crash.
			e.printStackTrace();
		} finally {
			if (dis != null)
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
}
